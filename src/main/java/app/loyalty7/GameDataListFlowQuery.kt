package app.loyalty7

import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.loyalty.model.GameData

interface GameDataListFlowQuery {

    /**
     * Like GameDataListQuery, but the list comes wrapped in a Single.
     */
    fun execute(): Single<List<GameData>>
}
