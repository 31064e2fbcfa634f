package app.offers2

import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import app.obnotia.Voucher
import icons.IconCategoryToIconFileNameMapper
import rewards.RewardItem

class VoucherItemFactory(
        private val iconCategoryToIconFileNameMapper: IconCategoryToIconFileNameMapper,
        private val vouchersToVoucherItemsMapper: OfferItemMapper
) {

    /**
     * Splits the vouchers into:
     *
     * 1 - The reward item: a single reward voucher or several reward vouchers (none if there are no reward vouchers)
     * 2 - The other vouchers that are not expired
     * 3 - The expired vouchers that have an expiry text
     */
    fun createVoucherItems(vouchers: List<Voucher>, selectedChannels: Set<OfferChoice>, selectedSubChannels: Set<ChannelType>): Triple<RewardItem?, List<RewardItem>, List<RewardItem>> {
        // Each voucher is paired with the same selected channel sets before mapping.
        val voucherItems = vouchersToVoucherItemsMapper.mapList(vouchers.map { Triple(it, selectedChannels, selectedSubChannels) })
        val (expiredVouchers, nonExpiredVouchers) = voucherItems.partition { it.isExpired }
        // Reward vouchers are recognised only by their icon file name matching the one for the
        // "reward" category.
        val rewardVoucherIconName = iconCategoryToIconFileNameMapper.map("reward")
        val (rewardVouchers, otherVouchers) = nonExpiredVouchers.partition { it.iconFileName == rewardVoucherIconName }
        // One reward voucher becomes a single item, several become one grouped item, and none
        // gives null.
        val rewardItem: RewardItem? = when {
            rewardVouchers.size == 1 -> RewardItem.SingleRewardItem(rewardVouchers.first())
            rewardVouchers.size > 1 -> RewardItem.MultipleRewardsItem(rewardVouchers)
            else -> null
        }
        // Since every item here is expired, only those with non-empty expiry text are kept.
        val expiredVoucherItems = expiredVouchers.filter { !it.expiry.isNullOrEmpty() || !it.isExpired }
        return Triple(rewardItem, otherVouchers, expiredVoucherItems)
    }
}
