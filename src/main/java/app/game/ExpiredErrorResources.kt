/*
 * Holds the header image URL, title and body for the expired-game error, as filled in by
 * GameSchemeMapper.
 */
package app.game

data class ExpiredErrorResources(
    val headerImageUrl: String,
    val title: String,
    val body: String
)
