/*
 * Builds the user-agent string once, on first request, including the device's Android release, and
 * returns that same string afterwards.
 */
package app.network

import android.os.Build

object UserAgentProvider {

    fun getUserAgent(): String = userAgent.value

    private val userAgent = lazy(UserAgentSupplier)

    private object UserAgentSupplier : () -> String {
        override fun invoke() =
            "Brewhouse/4.48.1 (example.brewhouse.app; build:25995; Android ${Build.VERSION.RELEASE})"
    }
}
