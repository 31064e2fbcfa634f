package app.loyalty7

import app.reactive.Observable2
import uk.co.renmerex.coremodule.loyalty.model.GameData

interface GameDataListQuery {

    /**
     * Emits the game data as whole lists rather than single items.
     */
    fun execute(): Observable2<List<GameData>>
}
