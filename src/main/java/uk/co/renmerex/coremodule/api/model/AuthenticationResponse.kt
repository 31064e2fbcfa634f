/*
 * Holds the parsed authentication reply: an account, plus a token that may be null. The account's
 * content carries profile fields, two permission flags, a list of cards and an optional beans
 * sequence. Moshi builds adapters for these classes, and @Keep keeps code shrinking from removing
 * or renaming them.
 */
package uk.co.renmerex.coremodule.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AuthenticationResponse(
    val account: Account,
    val token: Token?
) {

    @JsonClass(generateAdapter = true)
    @Keep
    data class Account(
        val content: Content
    ) {

        /**
         * permissionPush is read from and written to the JSON key "permissionAttr1". cards has no
         * default and cannot be null, so a reply without it fails to parse. beansSequence falls
         * back to null when absent.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class Content(
            val title: String?,
            val firstName: String?,
            val lastName: String?,
            val promoterCode: String?,
            val email: String?,
            val customerId: String?,
            @Json(name = "permissionAttr1") val permissionPush: Boolean?,
            val permissionProfiling: Boolean?,
            val cards: List<CardsItem>,
            override val beansSequence: List<String>? = null
        ) : BeansResponse {

            @JsonClass(generateAdapter = true)
            @Keep
            data class CardsItem(
                val content: ContentCardsItem
            ) {
                @JsonClass(generateAdapter = true)
                @Keep
                data class ContentCardsItem(
                    val pointsBalance: Int,
                    val pointsValueGBP: Int,
                    val type: String,
                    val cardNumber: String,
                    val status: String
                )

                /**
                 * This is an exact, case-sensitive match: a type of "Digital" counts as not
                 * digital.
                 */
                val isCardDigital: Boolean
                    get() = content.type == CARD_TYPE_DIGITAL

                companion object {
                    const val CARD_TYPE_DIGITAL = "digital"
                }
            }

            /**
             * Returns the first digital card in list order, or null when the list is empty or
             * holds no digital card.
             */
            val firstDigitalCard
                get() = this.cards.firstOrNull { it.isCardDigital }

        }
    }
}
