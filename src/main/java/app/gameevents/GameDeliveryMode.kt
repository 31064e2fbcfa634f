/*
 * Delivery sources for a game, each holding the string sent to the events API.
 */
package app.gameevents

enum class GameDeliveryMode(val value: String) {
    GAME_FROM_SILENT_NOTIFICATION("DELIVEREDSN"),
    GAME_FROM_API("DELIVEREDAPI")
}
