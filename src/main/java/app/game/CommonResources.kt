/*
 * Holds the colours and button texts shared by the game screens, together with fixed style
 * resource ids taken from DialogStyles.
 */
package app.game

import app.resources4.DialogStyles

data class CommonResources(
    val primaryButtonBackgroundColorHex: String,
    val primaryButtonTextColorHex: String,
    val gameFontColorHex: String,
    val backgroundColorHex: String,
    val playNowText: String,
    val playLaterText: String,
    val playAgainText: String,
    val confirmationButtonText: String
) {
    /**
     * These four style ids are not constructor parameters, so they are left out of equals,
     * hashCode, copy and toString, and every instance gets the same values.
     */
    val buttonBackgroundStyle: Int = DialogStyles.buttonBackground
    val buttonTextStyle: Int = DialogStyles.buttonText
    val titleTextAppearance: Int = DialogStyles.titleTextAppearance
    val contentTextAppearance: Int = DialogStyles.contentTextAppearance
}
