/*
 * Parses an order history response, reading the JSON items array into the orders list.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderHistoryResponse(
    @Json(name = "items")
    val orders: List<OrderResponse>
)
