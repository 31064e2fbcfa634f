/*
 * An OkHttp interceptor that removes the opt-out marker from every request. When the marker was
 * absent, it reads the token from the repository on every call and sets it as the Authorization
 * header.
 */
package app.di.core

import app.storage.AuthTokenRepository
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the app's API requests with the stored session token ("Authorization: Bearer <token>").
 * A call declared with the "DoesNotRequireToken" header (the ones made before sign-in) goes
 * unsigned; that marker header is not sent. With no token stored the request goes unsigned.
 */
class TokenInterceptor @Inject constructor(
    private val authTokenRepository: AuthTokenRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().removeHeader(NO_TOKEN_HEADER)
        // Only the marker's presence is checked, so any value, even an empty one, skips signing.
        if (request.header(NO_TOKEN_HEADER) == null) {
            // header() replaces an Authorization value the caller may have set already, so a
            // stored token always wins over it.
            authTokenRepository.getToken()?.let { builder.header("Authorization", "Bearer ${it.value}") }
        }
        return chain.proceed(builder.build())
    }

    private companion object {
        const val NO_TOKEN_HEADER = "DoesNotRequireToken"
    }
}
