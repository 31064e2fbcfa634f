/*
 * Keeps at most one live Disposable per map operation, so a new subscription for an operation
 * disposes the one it replaces, and disposeAll releases them all at teardown.
 */
package uk.co.renmerex.uimodule.widget.map

import io.reactivex.rxjava3.disposables.Disposable

class MapDisposableRegistry {

    private val disposables = HashMap<MapOperation, Disposable>()

    fun register(type: MapOperation, disposable: Disposable) {
        // Dispose the previous subscription first; overwriting the map entry alone would leave it
        // running with no reference left to cancel it.
        disposables[type]?.dispose()
        disposables[type] = disposable
    }

    fun disposeAll() {
        disposables.values.forEach { it.dispose() }
        disposables.clear()
    }

    enum class MapOperation {
        ADD_MAP_MARKERS,
        ENABLE_MY_LOCATION,
        LOCATION_LISTENER,
        LOCATION_UPDATED,
        MOVE_TO_LOCATION,
        MOVE_TO_LOCATION_ANIMATED,
        SET_MAP_CHANGE_LISTENER,
        SET_MAP_PADDING_BOTTOM
    }
}
