/*
 * Holds an ordered chain of endpoints to follow during link discovery and offers two fixed chains.
 * Each chain starts at a service link and ends at a resource link carrying versioned HAL+JSON
 * Accept and Content-Type headers.
 */
package app.discovery

import java.io.Serializable

class DiscoverLinks(val endpoints: List<Endpoint>) : Serializable {
    companion object {
        /**
         * Built once when the companion object initialises; getVerifiedTokens returns this same
         * instance on every call.
         */
        private val VERIFIED_TOKENS = DiscoverLinks(
            listOf(
                Endpoint("service:verifiedTokens"),
                Endpoint(
                    "verifiedTokens:sessions",
                    headers = mapOf(
                        "Accept" to "application/vnd.worldpay.verified-tokens-v1.hal+json",
                        "Content-Type" to "application/vnd.worldpay.verified-tokens-v1.hal+json"
                    )
                )
            )
        )
        private val SESSIONS = DiscoverLinks(
            listOf(
                Endpoint("service:sessions"),
                Endpoint(
                    "sessions:paymentsCvc",
                    headers = mapOf(
                        "Accept" to "application/vnd.worldpay.sessions-v1.hal+json",
                        "Content-Type" to "application/vnd.worldpay.sessions-v1.hal+json"
                    )
                )
            )
        )

        /**
         * Callers share these instances, and DiscoveredLinkCache keys them by their first
         * endpoint, for example service:sessions.
         */
        fun getSessions() = SESSIONS
        fun getVerifiedTokens() = VERIFIED_TOKENS
    }
}
