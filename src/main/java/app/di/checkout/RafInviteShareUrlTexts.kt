/*
 * Holds the subject and message used to share a referral URL, produced by RafShareUrlTextsFactory.
 */
package app.di.checkout

data class RafInviteShareUrlTexts(
    val subject: String,
    val message: String
)
