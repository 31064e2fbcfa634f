/*
 * Pairs a price and an optional eat-in price with a list of option values.
 */
package app.basket.model

import java.math.BigDecimal

data class ProductPrice(
    val price: BigDecimal,
    val priceEatIn: BigDecimal?,
    val productOptionValuesList:List<ProductOptionValuesItem>
)
