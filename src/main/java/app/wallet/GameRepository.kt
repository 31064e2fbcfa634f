/*
 * A contract for observing, saving, reading, fetching by id and clearing game data through RxJava
 * types.
 */
package app.wallet

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.GameData

interface GameRepository {
    fun observeGames(): Observable<List<GameData>>
    fun saveGame(gameData: GameData): Completable
    fun getGames(): Single<List<GameData>>
    fun fetchGame(gameId: Int): Completable
    fun clearGames(): Completable
}
