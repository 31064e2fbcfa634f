/*
 * Implements ObserveGames by passing through the repository's Observable of game lists without
 * mapping or caching.
 */
package app.game3

import app.games.ObserveGames
import app.wallet.GameRepository

import io.reactivex.rxjava3.core.Observable

import uk.co.renmerex.coremodule.loyalty.model.GameData

class GetGamesUseCase(
    private val gameRepository: GameRepository
) : ObserveGames {
    override fun execute(): Observable<List<GameData>> {
        return gameRepository.observeGames()
    }
}
