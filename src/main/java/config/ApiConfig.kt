/*
 * Callers see only these members. An environment's keys, ids and Google Pay settings therefore
 * change with the implementation that is bound, not at the call sites.
 */
package config

/**
 * The environment's API keys and service settings (UXCam's keys, the content service's config).
 * Also imported as dn.ApiConfig; uk.co.brilevia.costa.costa.common.FlavourApiConfig is its
 * implementation.
 */
interface ApiConfig {
    val uxcamApiKey: String
    val contentfulConfig: ContentfulConfig
    val clientId: String

    /** The card gateway's merchant id that Google Pay tokenises cards for (wallet.payment.GooglePayRequestFactory). */
    fun getSpaceId(): String

    /** The Google Pay environment the payments client runs in (WalletConstants' ENVIRONMENT_ values). */
    fun getApiVersion(): Int

    /** The card processor's checkout id that the add-card screen's card sessions are made under. */
    val projectId: String
}
