/*
 * Connects the game cache to domain GameData. Reads filter by the card number in the session store
 * and by the current time, map entities to GameData, and drop repeated emissions. Saves map in the
 * other direction. The time is read once, when observeGames is called, so a long-lived stream
 * keeps that same cutoff.
 */
package app.games

import app.di.prefs.UserSessionStore
import app.loyalty.mapping2.GameDataToEntityMapper
import app.loyalty.mapping2.GameEntityToDataMapper
import app.wallet.GameRepository
import loyalty.cache.GameCache
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.loyalty.model.GameData

class GameDataRepository(
    private val gameDao: GameCache,
    private val localStorage: UserSessionStore,
    private val gameDataToEntityMapper: GameEntityToDataMapper,
    private val gameDataToGameEntityMapper: GameDataToEntityMapper
) : GameRepository {

    // map entities to game data, then drop repeated emissions
    override fun observeGames(): Observable<List<GameData>> =
        gameDao.getObserver(localStorage.cardNumber, System.currentTimeMillis())
            .map { gameDataToEntityMapper.mapList(it) }
            .distinctUntilChanged()

    /**
     * Maps the domain object to an entity first, and completes when the cache's save completes.
     */
    override fun saveGame(gameData: GameData): Completable =
        gameDao.saveGame(gameDataToGameEntityMapper.map(gameData))

    /**
     * Shares the mapping and repeat filtering of observeGames, with an empty list as the fallback.
     */
    override fun getGames(): Single<List<GameData>> = observeGames().first(emptyList())

    /**
     * Removes the cached game with this id.
     */
    override fun fetchGame(gameId: Int): Completable = gameDao.deleteGame(gameId)

    /**
     * Passes the current time, so the cache can delete the entries it counts as expired at that
     * moment.
     */
    override fun clearGames(): Completable = gameDao.deleteExpired(System.currentTimeMillis())

}
