/*
 * A predicate, passed to Sequence.filter, that keeps only custom options whose type is DROP_DOWN.
 */
package commerce.mapper

import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.CustomOption

internal object DropDownOptionTypeFilter : (CustomOption) -> Boolean {
    override fun invoke(option: CustomOption) =
        option.type == CustomOption.CustomOptionType.DROP_DOWN
}
