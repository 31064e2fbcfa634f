/*
 * Declares the JSON shape of a transaction listing for Moshi to decode. The top-level object holds
 * a list of transactions plus a hasMore flag. Each transaction embeds one customer session with
 * its cart items, and a list of effects. @Keep stops code shrinking from removing or renaming
 * these classes.
 */
package uk.co.brilevia.costa.costa.data.digitalTransformation.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so the generated adapter fails to decode a response that lacks data or
 * hasMore or sends it as null, rather than substituting a default.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DigitalTransactionResponse(
    @Json(name = "data") val data: List<TransactionData>,
    @Json(name = "hasMore") val hasMore: Boolean
) {
    /**
     * Most fields are nullable and become null when absent. customerSession and effects are
     * non-null, so one transaction missing either makes the whole response fail to decode.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class TransactionData(
        @Json(name = "created") val created: String?,
        @Json(name = "programId") val programId: Int?,
        @Json(name = "customerSessionId") val customerSessionId: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "startDate") val startDate: String?,
        @Json(name = "expiryDate") val expiryDate: String?,
        @Json(name = "subledgerId") val subledgerId: String?,
        @Json(name = "amount") val amount: Int?,
        @Json(name = "id") val id: Int?,
        @Json(name = "rulesetId") val rulesetId: Int?,
        @Json(name = "ruleName") val ruleName: String?,
        @Json(name = "customerSession") val customerSession: CustomerSession,
        @Json(name = "effects") val effects: List<EffectItem>
    )

    /**
     * Every field is non-null. attributes is an untyped map, and Moshi's standard adapter reads
     * its JSON numbers as Double, so 3 arrives as 3.0.
     */
    data class CustomerSession(
        @Json(name = "id") val id: Int,
        @Json(name = "created") val created: String,
        @Json(name = "integrationId") val integrationId: String,
        @Json(name = "applicationId") val applicationId: Int,
        @Json(name = "profileId") val profileId: String,
        @Json(name = "referralCode") val referralCode: String,
        @Json(name = "state") val state: String,
        @Json(name = "cartItems") val cartItems: List<CartItem>,
        @Json(name = "attributes") val attributes: Map<String, Any>,
        @Json(name = "firstSession") val firstSession: Boolean,
        @Json(name = "total") val total: Double,
        @Json(name = "cartItemTotal") val cartItemTotal: Double,
        @Json(name = "additionalCostTotal") val additionalCostTotal: Int,
        @Json(name = "updated") val updated: String,
    )


    /**
     * attributes here is decoded the same way as the session's, with numeric values arriving as
     * Double.
     */
    data class CartItem(
        @Json(name = "sku") val sku: String,
        @Json(name = "quantity") val quantity: Int,
        @Json(name = "returnedQuantity") val returnedQuantity: Int,
        @Json(name = "remainingQuantity") val remainingQuantity: Int,
        @Json(name = "price") val price: Double,
        @Json(name = "position") val position: Int,
        @Json(name = "attributes") val attributes: Map<String, Any>,
    )

    /**
     * props stays untyped, so callers must cast each value themselves and treat numbers as Double.
     */
    data class EffectItem(
        @Json(name = "campaignId") val campaignId: Int,
        @Json(name = "rulesetId") val rulesetId: Int,
        @Json(name = "ruleIndex") val ruleIndex: Int,
        @Json(name = "ruleName") val ruleName: String,
        @Json(name = "effectType") val effectType: String,
        @Json(name = "props") val props: Map<String, Any>,
    )

}
