/*
 * Exposes content cards as a flow of BrazeContentCard lists, gated by a check and narrowed to
 * carousel cards. When the check passes, the repository's result flow is wrapped in
 * ContentCardsFlow, which maps each emitted card list and passes on only the carousel ones. When
 * the check fails, the flow completes without emitting.
 */
package app.braze.cards

import braze.data.BrazeRepository
import brazemapper.CardToBrazeContentCardMapper
import app.braze.BrazeContentCard
import com.braze.models.cards.Card
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import app.usecase.IsSelectedCheck
import app.usecase.ListFlowUseCase

class SubscribeBrazeContentCardsUseCaseImpl(
    private val brazeRepository: BrazeRepository,
    private val cardToBrazeContentCardMapper: CardToBrazeContentCardMapper,
    private val isDigitalTransformationEnabledUseCase: IsSelectedCheck,
) : ListFlowUseCase {

    override fun execute(): Flow<List<BrazeContentCard>> {
        // The check runs once per execute call, so a later change to it takes effect only when
        // execute is called again.
        return if (isDigitalTransformationEnabledUseCase.execute()) {
            ContentCardsFlow(brazeRepository.subscribeBrazeContentCards())
        } else {
            emptyFlow()
        }
    }

    private inner class ContentCardsFlow(private val upstream: Flow<Result<List<Card>>>) : Flow<List<BrazeContentCard>> {

        override suspend fun collect(collector: FlowCollector<List<BrazeContentCard>>) {
            // A failed Result is not rethrown; it becomes an empty list, so collectors get an
            // empty emission instead of an error.
            upstream.collect { result ->
                val cards = result.getOrElse { listOf() }

                // Only the exact text "true" in the isCarouselCard extra keeps a card; a missing
                // key, "True" or "false" drops it.
                collector.emit(cardToBrazeContentCardMapper
                    .map(cards)
                    .filter { it.extras["isCarouselCard"]?.let { it as String }?.toBooleanStrictOrNull() == true })
            }
        }
    }
}
