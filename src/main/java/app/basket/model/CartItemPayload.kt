/*
 * Request data for one cart entry: SKU, quantity, two option lists and an optional itemId that
 * defaults to null.
 */
package app.basket.model

import app.support.matchesPattern

data class CartItemPayload(
    val sku: String,
    val quantity: Int,
    val selectedConfigurableOptions: List<Option>,
    val selectedCustomOptions: List<Option>,
    val itemId: Int? = null
) {
    data class Option(val optionId: String, val valueId: String) {
        init {
            // Construction fails with IllegalArgumentException whenever matchesPattern() returns
            // true for valueId.
            require(!valueId.matchesPattern()) {
                "valueId must not contain whitespaces."
            }
        }
    }
}
