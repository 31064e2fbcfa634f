/*
 * Writes return Completable, the existence check returns a Single, and the game list comes as an
 * Observable. expiryDate is passed as a Long, and cardNumber may be null.
 */
package loyalty.cache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.GameEntity

/**
 * The stored games (table Game), as Room's given GameDaoImpl implements them: a card's games that
 * expire after the given time, and the writes that save one, delete one and delete the expired.
 */
interface GameCache {
    fun deleteGame(gameId: Int): Completable
    fun observeGameExists(gameId: Int): Single<Boolean>
    fun saveGame(gameEntity: GameEntity): Completable
    fun getObserver(cardNumber: String?, expiryDate: Long): Observable<List<GameEntity>>
    fun deleteExpired(expiryDate: Long): Completable
}
