/*
 * Counts free drinks after removeExpired is applied at the current London-zoned time: vouchers and
 * promotions named exactly "Free Drink", plus every code in voucher groups whose image file name
 * equals the mapped "reward" icon.
 */
package dashboard.items

import app.obnotia.ObnoTia
import app.obnotia.removeExpired
import app.timeprovider.TimeProvider
import icons.IconCategoryToIconFileNameMapper

class TotalFreeDrinksCounter(
    private val timeProvider: TimeProvider,
    private val iconFileNameMapper: IconCategoryToIconFileNameMapper
) {
    fun countFreeDrinks(obnoTia: ObnoTia): Int {
        val nonExpiredOffers = obnoTia.removeExpired(timeProvider.nowLondonZoned())
        val numberOfFreeDrinkVouchers = nonExpiredOffers.vouchers
            .count { it.name == "Free Drink" }
        val numberOfFreeDrinkPromotions = nonExpiredOffers.promotions
            .count { it.name == "Free Drink" }
        val rewardCategory = iconFileNameMapper.map("reward")
        val numberOfFreeDrinkInReward = nonExpiredOffers
            .voucherGroup
            .filter { it.imgFileName == rewardCategory }
            .flatMap { it.codeList }
            .count()
        return numberOfFreeDrinkVouchers + numberOfFreeDrinkPromotions + numberOfFreeDrinkInReward
    }
}
