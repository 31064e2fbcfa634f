/*
 * Creates tagged one-time requests for RxWorker subclasses, with optional input data. WorkManager
 * runs these only while a network connection is available.
 */
package app.work3

import androidx.work.Data
import androidx.work.rxjava3.RxWorker
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import java.util.concurrent.TimeUnit

/**
 * Builds one-time work requests that need a network connection and retry with exponential backoff.
 */
internal object WorkRequestFactory {

    private val BACKOFF_TIME_UNIT = TimeUnit.MILLISECONDS

    fun <T : RxWorker> buildRequest(
        javaClass: Class<T>,
        inputData: Data = Data.EMPTY,
        tag: String
    ): OneTimeWorkRequest {
        // The exponential backoff starts at 30000 ms, so retries wait about 30 s, then 60 s, then
        // 120 s, doubling each time up to WorkManager's maximum backoff.
        return OneTimeWorkRequest.Builder(javaClass)
            .setConstraints(
                androidx.work.Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, BACKOFF_TIME_UNIT)
            .setInputData(inputData)
            .addTag(tag)
            .build()
    }
}
