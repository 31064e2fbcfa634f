/*
 * Holds the title and header image URL for the play-later dialog.
 */
package app.game

data class PlayLaterDialogResources(val title: String, val headerImageUrl: String)
