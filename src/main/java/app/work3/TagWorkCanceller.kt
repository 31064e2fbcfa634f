/*
 * Base class for cancellers that remove all WorkManager work carrying one fixed tag, wrapped in a
 * Completable.
 */
package app.work3

import androidx.work.WorkManager
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider

abstract class TagWorkCanceller(
    private val workManagerProvider: Provider<WorkManager>,
    private val tag: String
) {
    private fun cancelAllWork() {
        timber.log.Timber.i("Cancelling any existing worker")
        workManagerProvider.get().cancelAllWorkByTag(tag)
    }

    fun cancel(): Completable {
        // fromAction defers getting the WorkManager and cancelling until subscription, and repeats
        // both on every subscribe.
        return Completable.fromAction { cancelAllWork() }
    }
}
