/*
 * Keeps custom options with at least one value; it does not check the option's type.
 */
package commerce.mapper

import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.CustomOption

internal object NonEmptyDropDownOptionFilter : (CustomOption) -> Boolean {
    override fun invoke(it: CustomOption): Boolean = it.values.isNotEmpty()
}
