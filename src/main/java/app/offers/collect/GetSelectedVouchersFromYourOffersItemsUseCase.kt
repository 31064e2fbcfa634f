/*
 * Picks the vouchers to apply: the mapped offer lists are flattened into one list, and only
 * opted-in vouchers are kept.
 */
package app.offers.collect

import app.offers2.OfferListMapper
import rewards.RewardItem

class GetSelectedVouchersFromYourOffersItemsUseCase(private val yourOffersItemToVoucherItemMapper: OfferListMapper) {

    fun filterEnabledVouchers(offerItems: List<RewardItem>): List<RewardItem.VoucherItem> =
        yourOffersItemToVoucherItemMapper.mapLists(offerItems).flatten().filter(RewardItem.VoucherItem::isOptedIn)
}
