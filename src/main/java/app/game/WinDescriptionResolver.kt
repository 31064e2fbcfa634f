/*
 * Builds the win text for a prize. It takes the winTitle template that matches the prize type from
 * the scheme's result resources and replaces the {prizeDescription} placeholder. Non-points and
 * voucher prizes insert the prize description, while points prizes insert a pluralised points
 * string from StringProvider.
 */
package app.game

import app.resources2.StringProvider
import resources6.R
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.coremodule.loyalty.model.PrizeType

class WinDescriptionResolver (private val stringProvider: StringProvider) {

    fun getWinDescription(gameData: GameData, gameScheme: GameScheme): String {
        return when (gameData.prizeType) {
            PrizeType.LOW_VALUE_NON_POINTS -> {
                // requireNotNull throws IllegalArgumentException when the prize has no
                // description. replace swaps every occurrence of the placeholder, and a template
                // without it comes back unchanged.
                gameScheme.resultResources.winTitleLowValueNonPoints.replace("{prizeDescription}", requireNotNull(gameData.description))
            }
            PrizeType.HIGH_VALUE_NON_POINTS -> {
                gameScheme.resultResources.winTitleHighValueNonPoints.replace("{prizeDescription}", requireNotNull(gameData.description))
            }
            PrizeType.HIGH_VALUE_POINTS -> {
                // gamePoints is converted with toInt and then passed twice: once to choose the
                // plural form and once as the format argument. For example, 1 and 50 can select
                // different forms of prizePointsPlural.
                val gamePoints = requireNotNull(gameData.gamePoints).toInt()
                val points = stringProvider.getQuantityString(R.plurals.prizePointsPlural, gamePoints, gamePoints)
                gameScheme.resultResources.winTitleHighValuePoints.replace("{prizeDescription}", points)
            }
            PrizeType.LOW_VALUE_POINTS -> {
                val gamePoints = requireNotNull(gameData.gamePoints).toInt()
                val points = stringProvider.getQuantityString(R.plurals.prizePointsPlural, gamePoints, gamePoints)
                gameScheme.resultResources.winTitleLowValuePoints.replace("{prizeDescription}", points)
            }
            PrizeType.DIGITAL_VOUCHER_PRIZE -> {
                gameScheme.resultResources.winTitleDigitalVoucherPrize.replace("{prizeDescription}", requireNotNull(gameData.description))
            }
            // NO_PRIZE has no template and throws, so callers must pass only a winning prize type.
            PrizeType.NO_PRIZE -> throw IllegalStateException("prizeType not supported")
        }
    }
}
