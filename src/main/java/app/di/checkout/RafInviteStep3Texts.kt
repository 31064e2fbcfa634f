/*
 * Pairs a formatted bonus phrase with the full sentence that embeds it, both filled by
 * RafInviteStep3TextsFactory.
 */
package app.di.checkout

data class RafInviteStep3Texts(
    val highlightedBonus: String,
    val completeSentence: String
)
