/*
 * Maps a card type string to DashboardCard.CardType by exact, case-sensitive match; any other
 * value is logged at debug level and becomes NORMAL.
 */
package app.content.mapper

import app.dashboard.DashboardCard
import timber.log.Timber as Logger
import app.mapping.Mapper

class CardTypeMapper : Mapper<String, DashboardCard.CardType> {
    override fun map(value: String): DashboardCard.CardType {
        // For example, a lowercase "promotion" falls to the else branch and yields NORMAL.
        return when (value) {
            "Promotion" -> DashboardCard.CardType.PROMOTION
            "Voucher" -> DashboardCard.CardType.VOUCHER
            "Normal" -> DashboardCard.CardType.NORMAL
            else -> {
                Logger.d("Unsupported dashboard cardType: $value, defaulting to normal")
                DashboardCard.CardType.NORMAL
            }
        }
    }
}
