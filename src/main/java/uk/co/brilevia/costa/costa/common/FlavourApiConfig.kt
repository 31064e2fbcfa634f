/*
 * Supplies this build's ApiConfig values: two keys come from native functions, and the rest are
 * fixed literals.
 */
package uk.co.brilevia.costa.costa.common

import config.ApiConfig
import config.ContentfulConfig
import javax.inject.Inject

/**
 * Class for providing environment specific config
 */

class FlavourApiConfig @Inject constructor() : ApiConfig {
    override val uxcamApiKey: String
        get() = getLiveUXCAMApiKey()
    /**
     * Each read calls the native token getter again and builds a new ContentfulConfig.
     */
    override val contentfulConfig: ContentfulConfig
        get() = ContentfulConfig(getContentfulApiAccessToken(), "master", false)
    val shortApiKey: String
        get() = "YOUR_API_KEY"
    override val clientId: String
        get() = "YOUR_CLIENT_ID"
    val configVersion: Int
        get() = 1
    override fun getSpaceId(): String = "YOUR_GATEWAY_MERCHANT_ID"
    /** WalletConstants.ENVIRONMENT_PRODUCTION: this flavour's payments are live. */
    override fun getApiVersion(): Int = 1
    override val projectId: String
        get() = "YOUR_CHECKOUT_ID"

    private external fun getContentfulApiAccessToken(): String

    private external fun getLiveUXCAMApiKey(): String

    /**
     * Runs during construction, so the native library is loaded before any instance's external
     * getters are called; a failed load throws from the constructor.
     */
    init {
        System.loadLibrary("native-lib-api-keys")
    }
}
