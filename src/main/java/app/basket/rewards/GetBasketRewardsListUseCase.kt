package app.basket.rewards

import app.adapter.RewardItem
import app.coroutines.CoroutineContextProvider
import dagger.Lazy
import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import app.obnotia.filterOptedIn
import app.offers.collect.CollectFlowOffersHelper
import app.offers.usecase.DayAndHourChecker
import app.offers.usecase.OfferChannelValidator
import app.provider2.RewardsListMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * Implements logic to display filtered offers in the basket.
 * [obnoTiaToBasketRewardItemMapper] is being used to map the filtered offers to the
 * reward items to display.
 * [collectFlowOffersHelper] is being used to get the offers.
 *
 */
class GetBasketRewardsListUseCase(
    private val obnoTiaToBasketRewardItemMapper: RewardsListMapper,
    private val collectFlowOffersHelper: Lazy<CollectFlowOffersHelper>,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val isOfferValidForSelectedChannelsUseCase: Lazy<OfferChannelValidator>,
    private val isOfferActiveUseCase: Lazy<DayAndHourChecker>,
) {
    /**
     * Subscribe to [collectFlowOffersHelper] and whenever is any update
     * check if what is the channel and subChannel present, filter the promotions by channel and check if
     * it is has a active: "day", and "hour" then the opted-in offers are mapped by
     * [obnoTiaToBasketRewardItemMapper].
     *
     * @return [Flow] containing a list of [RewardItem]s.
     */
    fun execute(channelAndSubChannelPair: Pair<OfferChoice, ChannelType>): Flow<List<RewardItem>> {
        // Emits again on every offer update, so the list follows both offer changes and channel
        // changes from the caller.
        return collectFlowOffersHelper.get().getOfferEvents()
            .map { obnoTia ->
                obnoTia.copy(
                    promotions = obnoTia.promotions.filter { promotion ->
                        isOfferValidForSelectedChannelsUseCase.get()
                            .isSelectionValidForOffer(
                                selectedChannels = setOf(channelAndSubChannelPair.first),
                                selectedSubChannels = setOf(channelAndSubChannelPair.second),
                                channelsOfferValidFor = promotion.channels,
                                subChannelsOfferValidFor = promotion.subChannels,
                            )
                                && isOfferActiveUseCase.get()
                            .isActiveNow(
                                activeHours = promotion.activeHours,
                                activeDays = promotion.activeDays,
                            )
                    }
                )
            }
            .mapLatest { obnoTiaToBasketRewardItemMapper.map(it.filterOptedIn()) }
            .flowOn(coroutineContextProvider.io)
    }
}
