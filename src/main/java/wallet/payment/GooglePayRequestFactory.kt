/*
 * Builds the JSON requests that the Google Pay API accepts, and a PaymentsClient to send them. The
 * shared pieces (the API version base, the gateway tokenization spec, the card networks and the
 * auth methods) are built once, when the factory is constructed. Each public request method copies
 * the base by serializing and reparsing it, then adds its own entries. A JSONException raised
 * while it is being assembled gives an empty Optional instead of propagating.
 */
package wallet.payment

import android.app.Activity
import app.cardtypes.SupportedCardTypesProvider
import config.ApiConfig as ContentfulConfigs
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Optional
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import javax.inject.Inject

class GooglePayRequestFactory @Inject constructor(
    private val apiConfig: ContentfulConfigs,
    getAllowedCardNetworksUseCase: SupportedCardTypesProvider,
) {

    /**
     * Each request method works on its own copy of this object, so keys set by one call do not
     * reach what the other returns.
     */
    private val baseRequest: JSONObject = JSONObject(
        mapOf(
            "apiVersion" to 2,
            "apiVersionMinor" to 0
        )
    )

    /**
     * Used only in the payment data request. The gateway merchant id comes from apiConfig's space
     * id.
     */
    private val tokenizationSpecification: JSONObject = JSONObject(
        mapOf(
            "type" to "PAYMENT_GATEWAY",
            "parameters" to JSONObject(
                mapOf(
                    "gateway" to "worldpay",
                    "gatewayMerchantId" to apiConfig.getSpaceId()
                )
            )
        )
    )

    /**
     * Fetched once when the factory is created, and reused by every request built after that.
     */
    private val allowedCardNetworks: JSONArray = getAllowedCardNetworksUseCase.getSupportedCardTypes()
    private val allowedAuthMethods: JSONArray = JSONArray(DefaultCardTypes.getTokenizationMethods())

    private fun cardPaymentMethod(): JSONObject {
        return JSONObject(
            mapOf(
                "type" to "CARD",
                "parameters" to JSONObject(
                    mapOf(
                        "allowedAuthMethods" to allowedAuthMethods,
                        "allowedCardNetworks" to allowedCardNetworks
                    )
                )
            )
        )
    }

    private fun tokenizedCardPaymentMethod(): JSONObject {
        // cardPaymentMethod returns a new object on each call, so adding the tokenization key here
        // leaves the ready-to-pay method without it.
        return cardPaymentMethod().apply { put("tokenizationSpecification", tokenizationSpecification) }
    }

    private fun merchantInfo(): JSONObject = JSONObject(
        mapOf("merchantName" to "Sample Merchant")
    )

    private fun transactionInfo(price: String): JSONObject {
        return JSONObject(
            mapOf(
                "totalPrice" to price,
                "totalPriceStatus" to "FINAL",
                "countryCode" to "GB",
                "currencyCode" to "GBP",
                "checkoutOption" to "COMPLETE_IMMEDIATE_PURCHASE"
            )
        )
    }

    /**
     * Dividing keeps the dividend's scale, and a price times 100 divides back exactly, so only
     * setScale rounds. For example, 12.345 becomes 1234.500, divides back to 12.345 and rounds
     * half-even to "12.34". A price of 12.5 gives "12.50".
     */
    private fun formatPrice(priceInPounds: BigDecimal): String {
        return priceInPounds.divide(PENCE_PER_POUND, RoundingMode.HALF_EVEN)
            .setScale(2, RoundingMode.HALF_EVEN)
            .toString()
    }

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        return Wallet.getPaymentsClient(activity, Wallet.WalletOptions.Builder().setEnvironment(apiConfig.getApiVersion()).build())
    }

    fun paymentDataRequest(price: BigDecimal): Optional<JSONObject> {
        // This pence figure exists only for formatPrice to divide back. The totalPrice that is
        // sent is in pounds with two decimals.
        val totalPrice = price.multiply(PENCE_PER_POUND)
        val priceStr = formatPrice(totalPrice)

        return try {
            JSONObject(baseRequest.toString()).apply {
                put("allowedPaymentMethods", JSONArray().put(tokenizedCardPaymentMethod()))
                // Currency is fixed to GBP and country to GB, and the total is marked FINAL.
                put("transactionInfo", transactionInfo(priceStr))
                put("merchantInfo", merchantInfo())
                // Requests a shipping address limited to the DefaultCardTypes countries, without
                // asking for a phone number.
                put("shippingAddressRequired", true)

                val shippingAddressDict = mapOf(
                    "phoneNumberRequired" to false,
                    "allowedCountryCodes" to JSONArray(DefaultCardTypes.getCountryCodes())
                )
                put("shippingAddressParameters", JSONObject(shippingAddressDict))
            }.let { json ->
                Optional.of(json)
            }
        } catch (e: JSONException) {
            Optional.empty()
        }
    }

    fun isReadyToPayRequest(): Optional<JSONObject> {
        return try {
            JSONObject(baseRequest.toString()).apply {
                // Leaves out the tokenization spec and the transaction details, sending only the
                // allowed card networks and auth methods.
                val allowedPaymentMethodsArray = JSONArray().apply { put(cardPaymentMethod()) }
                put("allowedPaymentMethods", allowedPaymentMethodsArray)
            }.let { json ->
                Optional.of(json)
            }
        } catch (e: JSONException) {
            Optional.empty()
        }
    }

    companion object {
        /**
         * It has a scale of zero, so multiplying by it keeps the price's own scale.
         */
        private val PENCE_PER_POUND: BigDecimal = BigDecimal(100)
    }
}
