/*
 * Supplies the offers list as a Flow. Each emission of stored offers is turned into rows by a
 * mapper from the injected builder, with the add-a-reward-code row requested.
 */
package app.offers.source

import app.coroutines.CoroutineContextProvider
import app.offers.usecase.OffersListUseCase
import app.offers2.OffersScreenItemsMapper
import app.usecase2.ObservableUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import rewards.RewardItem

/**
 * The rewards and offers tabs' list: the stored offers, as each refresh stores them, turned into
 * the list's rows (with the add-a-reward-code row, which only these tabs offer).
 */
class OffersSource @Inject constructor(
    private val getStoredOffers: ObservableUseCase,
    private val itemsMapperFactory: OffersScreenItemsMapper.Builder,
    private val coroutineContextProvider: CoroutineContextProvider,
) : OffersListUseCase {

    /**
     * A new mapper is built for every emission, so no mapper state carries over from one list to
     * the next. flowOn moves the upstream read and the mapping to the io context, while the
     * collector stays on its own.
     */
    override fun execute(): Flow<List<RewardItem>> =
        getStoredOffers.execute()
            .map { itemsMapperFactory.build().createItems(it, showAddRewardCode = true) }
            .flowOn(coroutineContextProvider.io)
}
