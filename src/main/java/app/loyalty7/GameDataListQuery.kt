/*
 * Contract for fetching game data lists as an RxJava Observable stream.
 */
package app.loyalty7

import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.GameData

interface GameDataListQuery {

    fun execute(): Observable<List<GameData>>
}
