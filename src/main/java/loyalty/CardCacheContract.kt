/*
 * Extends Clearable so the card can be cleared along with other stores. Reads give a nullable
 * card, or an Observable of the card over time.
 */
package loyalty

import app.store2.Clearable
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.CardData

/**
 * The stored loyalty card (cache.CardCache keeps it): the card, when it was saved, whether that
 * is too long ago, and its changes.
 */
interface CardCacheContract : Clearable {
    fun getCard(): CardData?
    fun isCacheExpired(): Boolean
    fun saveCard(card: CardData)
    fun getCacheTimestamp(): Long
    fun observeCard(): Observable<CardData>
}
