/*
 * Implements GetGameList by handing back the repository's one-shot Single of games unchanged.
 */
package app.game3

import app.games.GetGameList
import app.wallet.GameRepository

import io.reactivex.rxjava3.core.Single

import uk.co.renmerex.coremodule.loyalty.model.GameData

class GetGameListUseCase(
    private val gameRepository: GameRepository
) : GetGameList {
    override fun execute(): Single<List<GameData>> {
        return gameRepository.getGames()
    }
}
