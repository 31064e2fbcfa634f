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
}
