/*
 * Turns an ObnoTia offers snapshot into the ordered list of rows for the offers screen.
 * createItems first narrows the offers with keepRedeemable at the current London time. It hands
 * vouchers to VoucherItemFactory and promotions to PromotionItemMapper, then lays the results out
 * in sections, each under its own header. map is createItems with its default arguments, and
 * Builder only bundles the four dependencies to construct one.
 */
package app.offers2

import app.obnotia.ChannelType
import app.obnotia.ObnoTia
import app.obnotia.OfferChoice
import app.obnotia.keepRedeemable
import app.mapping.Mapper
import app.resources2.StringProvider
import app.resources4.ErrorCodes
import app.timeprovider.TimeProvider
import rewards.RewardItem

class OffersScreenItemsMapper(
        private val timeProvider: TimeProvider,
        private val stringProvider: StringProvider,
        private val voucherItemFactory: VoucherItemFactory,
        private val promotionsToPromotionItemsMapper: PromotionItemMapper
) : Mapper<ObnoTia, List<RewardItem>> {

    override fun map(value: ObnoTia): List<RewardItem> {
        return createItems(value)
    }

    /**
     * Starts from the generic title and overwrites it for each channel visited, so the last
     * channel in the set's iteration order wins and an empty set keeps the generic title. Example:
     * an insertion-ordered set of Online then Premium yields the premium title.
     */
    private fun buildSubChannelTitle(selectedSubChannels: Set<ChannelType>) : String {
        var title = stringProvider.getString(ErrorCodes.yourOffersTitle)
        for (subChannel in selectedSubChannels) {
            when (subChannel) {
                ChannelType.Mobile, ChannelType.Email, ChannelType.Push -> title = stringProvider.getString(ErrorCodes.yourOffersTitle)
                ChannelType.Online, ChannelType.InStore -> title = stringProvider.getString(ErrorCodes.yourOffersOnlineInStoreTitle)
                ChannelType.Standard -> title = stringProvider.getString(ErrorCodes.yourOffersStandardTitle)
                ChannelType.Premium -> title = stringProvider.getString(ErrorCodes.yourOffersPremiumTitle)
            }
        }

        return title
    }

    /**
     * Sections come in this order: the offers header with the reward item and active vouchers, the
     * optional add-code row, the promotions header with live promotions, and one expired header
     * covering expired vouchers followed by expired promotions. A section with no rows gets no
     * header.
     */
    fun createItems(value: ObnoTia,
            showAddRewardCode: Boolean = false,
            selectedChannels: Set<OfferChoice> = setOf(),
            selectedSubChannels: Set<ChannelType> = setOf()
    ): List<RewardItem> {
        val rewards = value.keepRedeemable(timeProvider.nowLondonZoned())
        val (rewardItem, activeVoucherItems, expiredVoucherItems) = voucherItemFactory.createVoucherItems(rewards.vouchers, selectedChannels, selectedSubChannels)
        val promotionItems = promotionsToPromotionItemsMapper.mapList(rewards.promotions.map { Triple(it, selectedChannels, selectedSubChannels) })
        val (expiredPromotions, nonExpiredPromotions) = promotionItems.partition { it.isExpired }
        val items = mutableListOf<RewardItem>()
        // The reward item is placed before the other active vouchers, and this header's title
        // follows the selected sub-channels.
        if (rewardItem != null || activeVoucherItems.isNotEmpty()) {
            items.add(RewardItem.YourOffersHeader(buildSubChannelTitle(selectedSubChannels)))
            if (rewardItem != null) items.add(rewardItem)
            items.addAll(activeVoucherItems)
        }
        if (showAddRewardCode) {
            items.add(RewardItem.AddRewardCodeItem(""))
        }
        if (nonExpiredPromotions.isNotEmpty()) {
            items.add(RewardItem.YourOffersHeader(stringProvider.getString(ErrorCodes.promotionsTitle)))
            items.addAll(nonExpiredPromotions)
        }
        if (expiredVoucherItems.isNotEmpty() || expiredPromotions.isNotEmpty()) {
            items.add(RewardItem.YourOffersHeader(stringProvider.getString(ErrorCodes.expiredOffersTitle)))
            items.addAll(expiredVoucherItems.toList())
            items.addAll(expiredPromotions)
        }
        // Copies the rows into a read-only List, so the mutable builder list is not handed out.
        return items.toList()
    }

    class Builder(
        private val timeProvider: TimeProvider,
        private val stringProvider: StringProvider,
        private val voucherItemFactory: VoucherItemFactory,
        private val promotionsToPromotionItemsMapper: PromotionItemMapper
    ) {

        fun build() : OffersScreenItemsMapper {
            return OffersScreenItemsMapper(timeProvider, stringProvider, voucherItemFactory, promotionsToPromotionItemsMapper)
        }
    }
}
