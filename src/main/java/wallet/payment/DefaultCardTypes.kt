/*
 * Supplies fixed lists for the Google Pay JSON: card networks, tokenization methods and country
 * codes. Each getter returns the same read-only list on every call.
 */
package wallet.payment

internal object DefaultCardTypes {

    private val CARD_NETWORKS = listOf(
        "MASTERCARD",
        "VISA"
    )

    private val TOKENIZATION_METHODS = listOf(
        "CRYPTOGRAM_3DS"
    )

    private val COUNTRY_CODES = listOf(
        "GB"
    )

    fun getCountryCodes(): List<String> {
        return COUNTRY_CODES
    }

    fun getTokenizationMethods(): List<String> {
        return TOKENIZATION_METHODS
    }

    fun getCardNetworks(): List<String> {
        return CARD_NETWORKS
    }
}
