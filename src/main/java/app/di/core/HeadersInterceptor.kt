/*
 * An OkHttp interceptor that rebuilds every outgoing request without the marker header and sets
 * four fixed headers only when the marker was present and read as true, then passes the rebuilt
 * request on down the chain.
 */
package app.di.core

import app.network.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the Costa request headers (user agent, channel, language, country: the ones
 * app.payment2.DeviceHeaderInterceptor sends) to a call declared with "Use-Costa-Headers: true";
 * that marker header is not sent.
 */
class HeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().removeHeader(MARKER)
        // String?.toBoolean is true only for a non-null value equal to "true" ignoring case, so a
        // missing marker or any other value leaves the other headers as they were.
        if (request.header(MARKER).toBoolean()) {
            // header() replaces any existing value of the same name instead of adding a second
            // one.
            builder.header("User-Agent", UserAgentProvider.getUserAgent())
                .header("X-COSTA-CHANNEL", "M")
                .header("X-COSTA-LANG", "en-gb")
                .header("X-COSTA-COUNTRY", "GB")
        }
        return chain.proceed(builder.build())
    }

    private companion object {
        const val MARKER = "Use-Costa-Headers"
    }
}
