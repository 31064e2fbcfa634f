/*
 * Narrows ObserveCardUseCase's stream to beans changes. Because only beansSequence is compared, a
 * card that differs from the previous one only in other fields is dropped.
 */
package usecases

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import uk.co.renmerex.coremodule.loyalty.model.CardData

/** Emits the loyalty card each time its beans balance changes. */
class BalanceUpdatesUseCase @Inject constructor(private val cardChanges: ObserveCardUseCase) {
    fun execute(): Observable<CardData> =
        cardChanges.execute().distinctUntilChanged { old, new -> old.beansSequence == new.beansSequence }
}
