/*
 * Holds the subject and message text for sharing rewards.
 */
package app.offers.usecase

data class ShareRewardsShareTexts(
    val subject: String,
    val message: String
)
