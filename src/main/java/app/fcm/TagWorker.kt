/*
 * Binds a tag to the work canceller base and adds no behaviour of its own.
 */
package app.fcm

import androidx.work.WorkManager
import app.work3.TagWorkCanceller
import javax.inject.Provider

class TagWorker(
    workManagerProvider: Provider<WorkManager>,
    private val tag: String,
) : TagWorkCanceller(workManagerProvider, tag)
