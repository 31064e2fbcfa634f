/*
 * Streams card data from the repository, using defer so that observeCards is called again for each
 * subscriber rather than once when execute runs.
 */
package loyalty

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import uk.co.renmerex.coremodule.loyalty.model.CardData
import usecases.ObserveCardUseCase
import app.wallet.LoyaltyCardRepository

class DeferredCardObserver(private val cardRepository: LoyaltyCardRepository) : ObserveCardUseCase {
    override fun execute(): Observable<CardData> = Observable.defer(this::observeCard)

    private fun observeCard(): ObservableSource<CardData> = cardRepository.observeCards()
}
