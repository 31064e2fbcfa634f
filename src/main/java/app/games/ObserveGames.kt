/*
 * Contract for a stream of the stored games, as an Observable rather than a single read.
 */
package app.games

import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * The user's stored games, emitted again on each change (app.game3.GetGamesUseCase).
 */
interface ObserveGames {
    fun execute(): Observable<List<GameData>>
}
