/*
 * Keeps a loyalty card in a local cache and fetches it from the loyalty API on demand. Observers
 * read only the cache, so a fetched card reaches them through cache.saveCard. Every Completable
 * defers its work until subscription, and exceptions from the API or cache surface as onError.
 */
package app.wallet

import loyalty.CardCacheContract
import app.loyalty.LoyaltyApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.CardData

class LoyaltyCardRepository(private val cache: CardCacheContract, private val api: LoyaltyApi) {
    fun fetchCard(cardId: String): Completable {
        return Completable.fromCallable { fetchAndCacheCard(cardId) }
    }

    fun observeCards(): Observable<CardData> {
        return cache.observeCard()
    }

    fun fetchCardIfStale(cardId: String): Completable {
        return Completable.fromCallable {
            // Only hit the API when nothing is cached or the cached card is stale
            if (cache.getCard() == null || cache.isCacheExpired())
                fetchAndCacheCard(cardId)
        }
    }

    fun saveCard(card: CardData): Completable {
        return Completable.fromCallable { cache.saveCard(card) }
    }

    /**
     * The card is saved straight after fetching, so a failed API call leaves the cache untouched.
     */
    private fun fetchAndCacheCard(cardId: String) {
        val card = api.getCard(cardId)
        cache.saveCard(card)
    }
}
