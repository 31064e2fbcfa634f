/*
 * Shows the in-app review prompt when the use case allows it. On the main dispatcher it checks
 * eligibility, waits five seconds, tracks RequestReviewPrompt, requests review info and then
 * launches the review flow. The app version code and current time are written to ReviewPromptState
 * only inside the launch handler's callback.
 */
package reviewprompt

import android.app.Activity
import analytics.CompositeAnalyticsTracker
import analytics3.AnalyticsEvent
import app.coroutines.CoroutineContextProvider
import app.di.prefs.ReviewPromptState
import app.timeprovider.TimeProvider
import inappreview.LaunchInAppReviewFlowHandler
import inappreview.RequestReviewInfoHandler
import inappreview.ShouldDisplayReviewPromptUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RequestReviewPromptHandler(
    private val shouldDisplayReviewPromptUseCase: ShouldDisplayReviewPromptUseCase,
    private val lastSeenUserReviewPromptStorage: ReviewPromptState,
    private val timeProvider: TimeProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val requestReviewInfoHandler: RequestReviewInfoHandler,
    private val launchInAppReviewFlowHandler: LaunchInAppReviewFlowHandler,
    private val appVersionCode: Int,
) {
    suspend fun request(activity: Activity) = withContext(coroutineContextProvider.main()) {

        if (!shouldDisplayReviewPromptUseCase.execute()) {
            return@withContext
        }

        // The delay is cancellable, so if the calling coroutine is cancelled during these five
        // seconds, nothing is tracked or requested.
        delay(5000L)

        compositeAnalyticsTracker.trackEvent(AnalyticsEvent.RequestReviewPrompt)

        // The review flow starts only if requestReviewInfo invokes this callback with a manager
        // and review info.
        requestReviewInfoHandler.requestReviewInfo(activity) { manager, reviewInfo ->
            launchReviewFlow(manager, reviewInfo, activity)
        }
    }

    private fun launchReviewFlow(
        manager: com.google.android.play.core.review.ReviewManager,
        reviewInfo: com.google.android.play.core.review.ReviewInfo,
        activity: Activity,
    ) {
        launchInAppReviewFlowHandler.launch(manager, reviewInfo, activity) {
            // Because these values are stored in the launch handler's callback, the prompt is
            // marked as seen only once that handler calls back.
            lastSeenUserReviewPromptStorage.lastSeenVersion = appVersionCode
            lastSeenUserReviewPromptStorage.lastSeenTime = timeProvider.currentEpochMillis()
        }
    }
}
