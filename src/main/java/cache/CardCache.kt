/*
 * Caches one loyalty card through a DAO and keeps its write time in shared preferences, treating
 * the card as fresh for 20 seconds after each save. Reads and the observer stream map stored
 * entities back to CardData, and saveCard maps the other way. clear empties both stores, which
 * resets the stamp to its default of 0.
 */
package cache

import android.content.SharedPreferences
import dao.LoyaltyCardEntityDao
import io.reactivex.rxjava3.core.Observable
import loyalty.CardCacheContract
import app.loyalty.mapping2.CardDataToEntityMapper
import app.loyalty.mapping2.CardEntityToDataMapper
import app.timeprovider.TimeProvider
import uk.co.renmerex.coremodule.loyalty.model.CardData
import java.util.concurrent.TimeUnit

class CardCache(
    private val cardDao: LoyaltyCardEntityDao,
    private val preferences: SharedPreferences,
    private val entityToCardMapper: CardEntityToDataMapper,
    private val cardToEntityMapper: CardDataToEntityMapper,
    private val timeProvider: TimeProvider
) : CardCacheContract {
    companion object {
        private val CACHE_VALIDITY_MILLIS: Long = TimeUnit.SECONDS.toMillis(20)
    }

    /**
     * Built once per instance; every observeCard call returns this same Observable.
     */
    private val cardObserver: Observable<CardData> =
        cardDao.getObserver().map { cardCacheEntity ->
            entityToCardMapper.map(
                cardCacheEntity
            )
        }

    override fun getCard(): CardData? =
        cardDao.getCard()?.let(entityToCardMapper::map)


    override fun isCacheExpired(): Boolean {
        val expirationTime: Long =
            preferences.getLong("CARD_CACHE_TIMESTAMP", 0) + CACHE_VALIDITY_MILLIS
        // With no stamp, the default 0 gives an expiry of 20000 ms past the epoch, so the cache
        // reads as expired. A save at 1000000 is fresh until 1020000 and counts as expired at
        // exactly that instant.
        return timeProvider.currentEpochMillis() >= expirationTime
    }

    override fun saveCard(card: CardData) {
        // Stamped before the save: the card's observers, told of it on another thread, read the stamp.
        preferences.edit().putLong("CARD_CACHE_TIMESTAMP", timeProvider.currentEpochMillis()).apply()
        cardDao.saveCard(cardToEntityMapper.map(card))
    }

    override fun getCacheTimestamp() = preferences.getLong("CARD_CACHE_TIMESTAMP", 0L)

    override fun clear() {
        cardDao.clearCard()
        // Clearing the editor removes every key in this preferences file, not only the card stamp.
        preferences.edit().clear().apply()
    }

    override fun observeCard(): Observable<CardData> = cardObserver

}
