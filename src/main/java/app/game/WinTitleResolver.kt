/*
 * Picks the text for a won prize straight from the scheme's result resources by prize type. It
 * reads the winDescription fields and fills in no placeholders.
 */
package app.game

import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.coremodule.loyalty.model.PrizeType

class WinTitleResolver {

    fun getWinTitle(gameData: GameData, gameScheme: GameScheme): String {
        return when (gameData.prizeType) {
            PrizeType.LOW_VALUE_NON_POINTS -> gameScheme.resultResources.winDescriptionLowValueNonPoints
            PrizeType.HIGH_VALUE_NON_POINTS -> gameScheme.resultResources.winDescriptionHighValueNonPoints
            PrizeType.HIGH_VALUE_POINTS -> gameScheme.resultResources.winDescriptionHighValuePoints
            PrizeType.LOW_VALUE_POINTS -> gameScheme.resultResources.winDescriptionLowValuePoints
            PrizeType.DIGITAL_VOUCHER_PRIZE -> gameScheme.resultResources.winDescriptionDigitalVoucherPrize
            // NO_PRIZE throws IllegalStateException, as it does in WinDescriptionResolver, so both
            // resolvers need a winning prize type.
            PrizeType.NO_PRIZE -> throw IllegalStateException("prizeType not supported")
        }
    }
}
