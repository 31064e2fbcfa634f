/*
 * A predicate, passed to Sequence.filter, that keeps only custom options whose type is MULTIPLE.
 */
package commerce.mapper

import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.CustomOption

internal object MultipleOptionTypeFilter : (CustomOption) -> Boolean {
    override fun invoke(option: CustomOption) =
        option.type == CustomOption.CustomOptionType.MULTIPLE
}
