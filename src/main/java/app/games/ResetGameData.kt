/*
 * Contract for clearing the stored game data, finishing as a Completable.
 */
package app.games

import io.reactivex.rxjava3.core.Completable

/**
 * Clears the stored game data (app.game3.ResetGameDataUseCase).
 */
interface ResetGameData {
    fun execute(): Completable
}
