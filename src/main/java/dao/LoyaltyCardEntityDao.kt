/*
 * Reads the card once with getCard or as a stream with getObserver; clearCard removes the stored
 * card.
 */
package dao

import io.reactivex.rxjava3.core.Observable
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.CardEntity

/** The stored loyalty card's row (cache.CardCache reads and writes it). */
interface LoyaltyCardEntityDao {
    fun getObserver(): Observable<CardEntity>
    fun getCard(): CardEntity?
    fun saveCard(card: CardEntity)
    fun clearCard()
}
