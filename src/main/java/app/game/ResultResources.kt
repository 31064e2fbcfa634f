/*
 * Bundles result-screen content: nullable win and lose animation names with their end values, and
 * separate win titles and descriptions for high- and low-value points prizes, high- and low-value
 * non-points prizes and digital voucher prizes. It also holds one lose title and description, plus
 * sharing text.
 */
package app.game

data class ResultResources(
    val winAnimationFileName: String?,
    val loseAnimationFileName: String?,
    val winAnimationEnd: Float,
    val loseAnimationEnd: Float,
    val winTitleHighValuePoints: String,
    val winTitleLowValuePoints: String,
    val winTitleHighValueNonPoints: String,
    val winTitleLowValueNonPoints: String,
    val winTitleDigitalVoucherPrize: String,
    val loseTitle: String,
    val winDescriptionHighValuePoints: String,
    val winDescriptionLowValuePoints: String,
    val winDescriptionHighValueNonPoints: String,
    val winDescriptionLowValueNonPoints: String,
    val winDescriptionDigitalVoucherPrize: String,
    val loseDescription: String,
    val sharingText: String
)
