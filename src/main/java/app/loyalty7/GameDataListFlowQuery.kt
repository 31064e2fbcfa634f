package app.loyalty7

import app.reactive.Deferred
import uk.co.renmerex.coremodule.loyalty.model.GameData

interface GameDataListFlowQuery {

    /**
     * Like GameDataListQuery, but the list comes wrapped in a Deferred.
     */
    fun execute(): Deferred<List<GameData>>
}
