/*
 * Turns the helper's offer events into lists of RewardItem by passing each event, with the channel
 * filters and a false flag, to a mapper built from OffersScreenItemsMapper.Builder.
 */
package app.offers.collect

import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import app.offers2.OffersScreenItemsMapper
import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import rewards.RewardItem

class GetCollectOffersUseCase(private val coroutineContextProvider: CoroutineContextProvider,
                              private val collectFlowOffersHelper: CollectFlowOffersHelper,
                              private val vouchersAndPromosToYourOffersItemsMapperFactory: OffersScreenItemsMapper.Builder) {

    fun execute(channels: Set<OfferChoice>, subChannels: Set<ChannelType>): Flow<List<RewardItem>> {
        // flowOn moves the getOfferEvents collection and this mapping onto the IO context, while
        // the collector keeps its own context.
        return collectFlowOffersHelper.getOfferEvents().map {
            vouchersAndPromosToYourOffersItemsMapperFactory.build().createItems(it, false, channels, subChannels)
        }.flowOn(coroutineContextProvider.io())
    }
}
