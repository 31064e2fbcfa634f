/*
 * OkHttp interceptor that copies each outgoing request and adds a user agent, client credentials
 * from configuration, and fixed transaction, channel, language and country headers before passing
 * it on.
 */
package app.payment2

import app.config.IdAndSecretsConfig
import app.network.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

internal class DeviceHeaderInterceptor(
        private val idAndSecretsConfig: IdAndSecretsConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // addHeader appends rather than replaces, so a header already set on the request is sent
        // twice.
        requestBuilder.addHeader("User-Agent", UserAgentProvider.getUserAgent())
                .addHeader("client_id", idAndSecretsConfig.getClientId())
                .addHeader("client_secret", idAndSecretsConfig.getClientSecret())
                .addHeader(
                        "X-COSTA-TRANSACTION-ID",
                        "071e688e-d9ae-11e6-bf26-cec0c932ce01"
                )
                .addHeader("X-COSTA-CHANNEL", "M")
                .addHeader("X-COSTA-LANG", "en-gb")
                .addHeader("X-COSTA-COUNTRY", "GB")

        // Only the copied request carries the added headers; the original request is left
        // unchanged.
        return chain.proceed(requestBuilder.build())
    }

}
