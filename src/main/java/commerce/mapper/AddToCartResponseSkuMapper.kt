/*
 * Maps an add-to-cart response to only its SKU string, dropping every other field.
 */
package commerce.mapper

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.AddProductToCartResponse

object AddToCartResponseSkuMapper : Mapper<AddProductToCartResponse, String> {
    override fun map(value: AddProductToCartResponse) = with(value) { sku }
}
