/*
 * Reports a sync's Boolean outcome to the listener given through setListener.
 */
package app.navigation3

interface SyncRunner {
    fun setListener(listener: SyncListener)

    interface SyncListener {
        fun onResult(result: Boolean)
    }
}
