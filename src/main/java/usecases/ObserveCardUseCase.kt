/*
 * Contract for a card stream; BalanceUpdatesUseCase builds its beans-only stream on it.
 */
package usecases

import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.CardData

/** Emits the loyalty card each time it changes (also named card.CardChanges / app.loyalty.CardChanges). */
interface ObserveCardUseCase {
    fun execute(): Observable<CardData>
}
