/*
 * Creates a new ReviewManager for each request and passes that same manager on with the info,
 * because the launch step needs both. task.result is read only after isSuccessful, since the
 * result of a failed task throws; on failure the task's exception is logged as a warning.
 */
package inappreview

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import timber.log.Timber

/**
 * Asks Play for the review flow's info; the callback gets the manager and the info only when the
 * request succeeds (a failure is logged and nothing follows).
 */
class RequestReviewInfoHandler @Inject constructor() {

    fun requestReviewInfo(activity: Activity, onReviewInfo: (ReviewManager, ReviewInfo) -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onReviewInfo(manager, task.result)
            } else {
                Timber.w(task.exception)
            }
        }
    }
}
