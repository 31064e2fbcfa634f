/*
 * Takes the manager and info as RequestReviewInfoHandler's callback hands them over.
 * addOnCompleteListener fires on success and failure alike, so onComplete runs once the task ends,
 * whatever the outcome.
 */
package inappreview

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import javax.inject.Inject

/**
 * Launches Play's in-app review flow; the callback runs once the flow has finished (Play does not
 * tell whether a review was left).
 */
class LaunchInAppReviewFlowHandler @Inject constructor() {

    fun launch(manager: ReviewManager, reviewInfo: ReviewInfo, activity: Activity, onComplete: () -> Unit) {
        manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { onComplete() }
    }
}
