/*
 * Getters, not stored values, so every read sees the current BuildConfig.API_BASE; paymentUrl
 * appends "payments/", keeping the trailing slash.
 */
package app.config

import javax.inject.Inject

/**
 * Base URLs of the services the app talks to, all under BuildConfig.API_BASE; each ends in "/" as
 * Retrofit requires.
 */
class ServiceUrls @Inject constructor() {
    val baseUrl: String
        get() = BuildConfig.API_BASE

    /**
     * Base URL of the card payment (checkout) service.
     */
    val paymentUrl: String
        get() = BuildConfig.API_BASE + "payments/"
}
