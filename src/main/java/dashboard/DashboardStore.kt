/*
 * Rate-limits the state stream of the generic StateStore for rendering: states are debounced by
 * 200 ms and delivered on the scheduler from mainThread2(). Factory keeps the reducer set and
 * schedulers, and builds one store per initial state.
 */
package dashboard

import app.schedulers.Schedulers
import store.Action as DashboardAction
import app.store2.StateStore
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable

class DashboardStore(
    initialState: DashboardState,
    reducers: List<(DashboardState, DashboardAction) -> DashboardState>,
    private val schedulersProvider: Schedulers
) : StateStore<DashboardState>(initialState, reducers) {

    override fun createStateStream(): Observable<DashboardState> {
        // A state followed by another within 200 ms is dropped, so a burst of actions renders only
        // the last state.
        return super.createStateStream()
            .debounce(DEFAULT_RENDER_INTERVAL_MILLIS, TimeUnit.MILLISECONDS, schedulersProvider.mainThread2())
            .observeOn(schedulersProvider.mainThread2())
    }

    private companion object {
        private const val DEFAULT_RENDER_INTERVAL_MILLIS = 200L
    }

    class Factory(
        private val reducers: Set<(DashboardState, DashboardAction) -> DashboardState>,
        private val schedulersProvider: Schedulers
    ) {
        fun create(initialDashboardState: DashboardState): DashboardStore {
            return DashboardStore(
                initialDashboardState,
                reducers.toList(),
                schedulersProvider
            )
        }
    }
}
