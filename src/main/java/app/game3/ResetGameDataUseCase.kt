/*
 * Implements ResetGameData by returning the repository's clearGames Completable, with no logic of
 * its own.
 */
package app.game3

import app.games.ResetGameData
import app.wallet.GameRepository

import io.reactivex.rxjava3.core.Completable

class ResetGameDataUseCase(
    private val gameRepository: GameRepository
) : ResetGameData {
    override fun execute(): Completable {
        return gameRepository.clearGames()
    }
}
