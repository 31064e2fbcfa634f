/*
 * Holds plain title and body text for a game notification.
 */
package app.game

data class GameNotificationData(
    val title: String,
    val body: String
)
