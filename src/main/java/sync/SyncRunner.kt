/*
 * Contract for running one sync and handing its success flag to a SyncListener, a fun interface,
 * so a lambda can serve.
 */
package sync

/**
 * Runs one sync of the content store; the listener gets whether it succeeded
 * (app.contentful.ContentfulSyncRunner).
 */
interface SyncRunner {
    fun sync(callback: SyncListener)

    fun interface SyncListener {
        fun onSyncResult(success: Boolean)
    }
}
