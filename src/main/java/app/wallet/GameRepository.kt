package app.wallet

import reactive.Completable
import reactive.Deferred
import reactive.Observable2
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * Game data access, offering both a reactive stream and one-shot reads.
 */
interface GameRepository {
    fun observeGames(): Observable2<List<GameData>>
    fun saveGame(gameData: GameData): Completable
    fun getGames(): Deferred<List<GameData>>
    fun fetchGame(gameId: Int): Completable
    fun clearGames(): Completable
}
