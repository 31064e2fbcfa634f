/*
 * Flattens a RewardItem into the voucher items it holds: a multi-reward's list, a single reward's
 * one voucher, or the voucher itself. Any other kind yields an empty list.
 */
package app.offers2

import app.mapping.Mapper
import rewards.RewardItem

class OfferListMapper: Mapper<RewardItem, List<RewardItem.VoucherItem>> {
    override fun map(value: RewardItem): List<RewardItem.VoucherItem> {
        return when (value) {
            is RewardItem.MultipleRewardsItem -> value.rewardVoucherItems
            is RewardItem.SingleRewardItem -> listOf(value.rewardsVoucher)
            is RewardItem.VoucherItem -> listOf(value)
            else -> listOf()
        }
    }

    fun mapLists(list: List<RewardItem>): List<List<RewardItem.VoucherItem>> {
        return mapList(list)
    }

}
