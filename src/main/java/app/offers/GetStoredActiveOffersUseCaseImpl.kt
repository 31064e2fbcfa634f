/*
 * Produces the ordered list of currently usable offers for display, recomputed on every repository
 * emission. For each emission, expired offers are removed against London time, and vouchers and
 * promotions are filtered by channel and by active day and hour. Vouchers are then mapped, with
 * the active rewards collapsed into one summary entry, and the result is merged with the
 * promotions and ordered. The final list puts offers whose name begins with "Free Drink" first,
 * and each part is sorted case-insensitively by name. The validators and the name formatter come
 * from providers and are fetched where they are used.
 */
package app.offers

import app.activeoffer.ActiveOffer
import javax.inject.Provider
import app.di3.ActiveOffersSource
import app.di3.RewardToOfferMapper
import app.obnotia.ObnoTia
import app.obnotia.ObnoTiaRepository
import app.obnotia.OfferChoice
import app.obnotia.removeExpired
import app.basket.rewards.VoucherNameFormatter
import app.offers.usecase.DayAndHourChecker
import app.offers.usecase.OfferChannelValidator
import app.timeprovider.TimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetStoredActiveOffersUseCaseImpl(
    private val offersRepository: ObnoTiaRepository,
    private val voucherToActiveOfferItemMapper: VoucherToActiveOfferItemMapper,
    private val promotionToActiveOfferItemMapper: RewardToOfferMapper,
    private val timeProvider: TimeProvider,
    private val isOfferValidForSelectedChannelsUseCase:
        Provider<OfferChannelValidator>,
    private val getFormattedRewardsListTextUseCase:
        Provider<VoucherNameFormatter>,
    private val isOfferActiveUseCase: Provider<DayAndHourChecker>,
) : ActiveOffersSource {

    override fun execute(): Flow<List<ActiveOffer>> {
        return offersRepository.observeOffers()
            .map { offers ->
                val expiredRemovedOffers: ObnoTia = offers.removeExpired(timeProvider.nowLondonZoned())
                val validOffers = filterActiveOffers(expiredRemovedOffers)
                val vouchers = validOffers.vouchers.let(voucherToActiveOfferItemMapper::mapList)
                // Only rewards that are active right now are collapsed, so an inactive category
                // "R" voucher stays among the ordinary vouchers.
                val (vouchersWithRewards, vouchersWithoutRewards) = vouchers.partition {
                    it.category == "R" && it.isActive
                }
                // All active rewards are collapsed into a single entry with a summarized name
                val summarizedRewardVoucher =
                    vouchersWithRewards.takeIf { it.isNotEmpty() }?.let { rewards ->
                        val firstReward = rewards.first()
                        // The formatter gets the first reward's category and name plus the count;
                        // for example, three active rewards yield one entry that keeps the first
                        // reward's id and flags under the formatted name.
                        val summarizedName =
                            getFormattedRewardsListTextUseCase
                                .get()
                                .formatName(firstReward.category, rewards.size, firstReward.name)
                        listOf(firstReward.copy(name = summarizedName))
                    }.orEmpty()
                val sortedVouchersWithRewards = summarizedRewardVoucher + vouchersWithoutRewards.sortedBy { it.name }
                val promotions = promotionToActiveOfferItemMapper.mapList(validOffers.promotions)
                // Sorting on the lowercased name mixes vouchers and promotions, so "apple" comes
                // before "Banana", and names equal ignoring case keep their earlier relative
                // order.
                val sortedByName = (sortedVouchersWithRewards + promotions).sortedBy { it.name.lowercase() }
                // partition keeps the sorted order within both halves, so free drinks come first,
                // still alphabetical, followed by the rest.
                val (freeDrinks, otherVouchers) = sortedByName.partition {
                    it.name.startsWith("Free Drink")
                }
                return@map freeDrinks + otherVouchers
            }
    }

    /**
     * The channel check runs with the Skipped channel selected and no sub-channels on either side,
     * so only the offer's channels decide it. The validators are fetched from their providers for each offer.
     */
    private fun filterActiveOffers(obnoTia: ObnoTia): ObnoTia {
        val validVouchers = obnoTia.vouchers.filter { voucher ->
            isOfferValidForSelectedChannelsUseCase.get().isSelectionValidForOffer(
                selectedChannels = setOf(OfferChoice.Skipped),
                selectedSubChannels = emptySet(),
                channelsOfferValidFor = voucher.channels,
                subChannelsOfferValidFor = emptySet()
            ) && isOfferActiveUseCase.get()
                .isActiveNow(voucher.activeHours, voucher.activeDays)

        }
        val validPromotions = obnoTia.promotions.filter { promotion ->
            isOfferValidForSelectedChannelsUseCase.get().isSelectionValidForOffer(
                selectedChannels = setOf(OfferChoice.Skipped),
                selectedSubChannels = emptySet(),
                channelsOfferValidFor = promotion.channels,
                subChannelsOfferValidFor = emptySet()
            ) && isOfferActiveUseCase.get()
                .isActiveNow(promotion.activeHours, promotion.activeDays)

        }
        // Only vouchers and promotions are replaced, and the other fields of the offers object
        // carry over unchanged.
        return obnoTia.copy(promotions = validPromotions, vouchers = validVouchers)
    }
}
