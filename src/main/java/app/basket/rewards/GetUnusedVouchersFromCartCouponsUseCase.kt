/*
 * Turns unused cart coupons into dialog rows, each paired with a product category, by matching
 * them to opted-in vouchers on coupon number. Vouchers with category "R" collapse into one row
 * whose label carries their count, and the other vouchers follow in name order. Icons come from
 * the icon-category mapper. The names are tracked as an analytics screen event before the rows are
 * returned.
 */
package app.basket.rewards

import javax.inject.Inject
import analytics3.ScreenState
import app.obnotia.filterOptedIn
import app.offers.collect.CollectFlowOffersHelper
import app.resources2.StringProvider
import appresources.R
import icons.IconCategoryToIconFileNameMapper
import kotlinx.coroutines.flow.first
import analytics.CompositeAnalyticsTracker
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.uimodule.dialog.DialogConfigFragment.DialogItem

internal class GetUnusedVouchersFromCartCouponsUseCase @Inject constructor(
    private val collectFlowOffersHelper: CollectFlowOffersHelper,
    private val iconCategoryToIconFileNameMapper: IconCategoryToIconFileNameMapper,
    private val stringProvider: StringProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) {

    suspend fun execute(unusedRewards: List<Cart.Coupon>): List<Pair<DialogItem, String?>> {
        val obnoTia = collectFlowOffersHelper.getOfferEvents().first()
        val rewards = obnoTia.filterOptedIn().vouchers

        val couponCodes = unusedRewards.map { it.couponCode }
        // Cart coupons with no matching opted-in voucher are dropped without any error.
        val unusedCoupons = rewards.filter { it.couponNumber in couponCodes }
        // Puts "R" vouchers first so that the tracked names follow the same order as the dialog
        // rows.
        val sortedUnusedCoupons =
            unusedCoupons.partition { it.category == "R" }
                .let { (rewardsCoupons, offers) -> rewardsCoupons + offers }

        compositeAnalyticsTracker.track(ScreenState.VoucherSelectedUnusedPopupAppear( sortedUnusedCoupons.map { voucher ->
            voucher.name } ))

        return sortedUnusedCoupons
            .partition { it.category == "R" }
            .let { (rewardsCoupons, offers) ->
                rewardsCoupons.distinctBy { it.category }
                    .map {
                        // All "R" vouchers share one category, so distinctBy keeps only the first;
                        // with three of them, the single row uses that voucher's name and the
                        // count 3.
                        Triple(
                            first = stringProvider.getString(
                                R.string.REWARD_NAME_WITH_COUNT,
                                it.name,
                                rewardsCoupons.size
                            ),
                            second = it.iconCategory,
                            third = it.productCategory
                        )
                    }
                    .plus(
                        offers.sortedWith(OfferNameComparator())
                            .map {
                                Triple(
                                    first = it.name,
                                    second = it.iconCategory,
                                    third = it.productCategory
                                )
                            }
                    )
            }.map {
                // The triple holds label, icon category and product category; the third is passed
                // out unchanged as the pair's nullable string.
                val iconFileName = iconCategoryToIconFileNameMapper(it.second)
                Pair(DialogItem(it.first, iconFileName), it.third)
            }
    }
}
