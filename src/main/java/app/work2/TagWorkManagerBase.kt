package app.work2

import androidx.work.WorkManager
import app.work3.TagWorkCanceller
import javax.inject.Provider

/**
 * A class with a tag that utilises the [TagWorkCanceller] class.
 *
 * @param workManagerProvider The orchestrator of your heavy tasks.
 * @param tag A String to distinguish and hence cancel and replace workers with.
 */
class TagWorkManagerBase(
    workManagerProvider: Provider<WorkManager>,
    private val tag: String
): TagWorkCanceller(workManagerProvider, tag)
