/*
 * Sign-up payload for loyalty registration, holding account details, optional cards, marketing
 * consent, an optional promoter code and the device metadata properties it implements from
 * UserMetaData2. Two marketing fields are serialized under shortened JSON names. Each card entry
 * is a CardsItem that pairs a content type with a Content holding the card number.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.usermeta.UserMetaData2

@Keep
@JsonClass(generateAdapter = true)
data class RegisterRequest(
    val email: String,
    val username: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val cards: List<CardsItem?>?,
    val streetAddress1: String,
    val country: String,
    val termsAndConditionsAccepted: Boolean,
    val storeCode: String?,
    @Json(name = "mktingOptedin")
    val marketingOptedIn: Boolean = false,
    @Json(name = "mktingOptinPopupDisplayed")
    val marketingOptInPopupDisplayed: Boolean,
    val promoterCode: String?,
    override val operatingSystem: String?,
    override val fcmToken: String?,
    override val osVersion: String?,
    override val device: String?,
    override val appVersion: String?
) : UserMetaData2 {
    @Keep
    @JsonClass(generateAdapter = true)
    data class CardsItem(
        val contentType: String = CONTENT_TYPE,
        val content: Content
    ) {
        /**
         * Builds an entry from a bare card number with the default content type, so
         * CardsItem("123") has contentType CONTENT_TYPE and content.givexNumber "123".
         */
        constructor(cardNumber: String) : this(content = Content(cardNumber))

        @Keep
        @JsonClass(generateAdapter = true)
        data class Content(val givexNumber: String)

        companion object {
            // Default contentType for every card entry unless one is passed explicitly.
            const val CONTENT_TYPE = "application/vnd.costa.platform.loyalty.givex.card+json"
        }
    }
}
