/*
 * JSON body for placing an order: the shop id and payment details are required, while table
 * number, required-for text and the phase-two flag default to null.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Add a provided payment token to an order to place the order.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PlaceOrderRequest(val shop: Shop,
                             val payment: Payment,
                             @Json(name = "table_number") val tableNumber: Int? = null,
                             @Json(name = "required_for") val requiredFor: String? = null,
                             @Json(name = "is_cas2") val isClickAndServePhase2Order: Boolean? = null) {

    /**
     * Nesting puts the id inside a shop object instead of at the top level.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Shop(@Json(name = "shop_id") val shopId: String)

    /**
     * additionalData defaults to null, so a payment can be sent with only a method name.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Payment(val method: String, @Json(name = "additional_data") val additionalData: AdditionalData? = null) {
        /**
         * When present, both type and token must be non-null strings.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class AdditionalData(val type: String, val token: String)
    }

}
