package app.payment

import javax.inject.Inject
import repository.PaymentService
import io.reactivex.rxjava3.core.Single

internal class PaymentTokenFetcher @Inject constructor(
    private val paymentService: PaymentService
) {

    /**
     * Fetches a device token for the given unique token identifier and reads the response body as text.
     */
    fun fetchToken(uniqueTokenIdentifier: String): Single<String> {
        // The request is started here; the read runs only once the response body arrives.
        val responseBodyDeferred = paymentService.getDeviceData(uniqueTokenIdentifier)
        val stringDeferred = responseBodyDeferred.map { responseBody ->
            val inputStream = responseBody.byteStream()
            val outputString: String
            // The use block closes the reader and the underlying byte stream even when readText
            // throws; the text is decoded as UTF-8.
            inputStream.bufferedReader().use { outputString = it.readText() }
            outputString
        }
        return stringDeferred
    }
}
