/*
 * Looks up the requested worker class name in the injected map and delegates to that entry's
 * factory. The Provider is resolved only for the matching entry.
 */
package workerfactory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

/**
 * The WorkManager's worker factory: the worker class named in the work request picks its
 * [ChildWorkerFactory] from the graph. A class with no entry gets null, so WorkManager falls back
 * to building it by reflection.
 */
class InjectingWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The map is keyed by Class, so each key's name is compared with the requested name in a
        // linear scan over the entries, and the first match wins.
        val factory = workerFactories.entries
            .firstOrNull { it.key.name == workerClassName }
            ?.value
            ?: return null
        return factory.get().createWorker(appContext, workerParameters)
    }
}
