package app.game

/**
 * The game's generic error screen: its header image (the scheme's genericErrorHeaderImageUrl).
 */
data class GenericErrorResources(
    val headerImageUrl: String
)
