package config

/**
 * The content service's access settings: its token, environment and whether the preview API is
 * used. Also imported as dn.ContentfulConfig.
 */
data class ContentfulConfig(
    val accessToken: String,
    val environment: String,
    val isPreview: Boolean
)
