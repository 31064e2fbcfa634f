/*
 * Contract for a one-shot read of the stored games, as a Single.
 */
package app.games

import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * The user's stored games, read once (app.game3.GetGameListUseCase).
 */
interface GetGameList {
    fun execute(): Single<List<GameData>>
}
