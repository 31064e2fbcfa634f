/*
 * For one kind of worker, takes the context and WorkerParameters that WorkManager passes and
 * returns a new ListenableWorker with its dependencies in place.
 */
package workerfactory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Builds one kind of worker with its injected dependencies; WorkManager itself hands over only a
 * context and the parameters. Each worker's factory is bound into a map keyed by the worker class,
 * which [InjectingWorkerFactory] reads.
 */
interface ChildWorkerFactory {
    fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
}
