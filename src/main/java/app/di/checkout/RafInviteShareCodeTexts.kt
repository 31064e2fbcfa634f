/*
 * Holds the subject and message used to share a promoter code, produced by
 * RafShareCodeTextsFactory.
 */
package app.di.checkout

data class RafInviteShareCodeTexts(
    val subject: String,
    val message: String
)
