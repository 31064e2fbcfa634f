/*
 * Holds what one overview screen shows and tracks: title, button text, image, ordered steps and
 * analytics.
 */
package uk.co.brilevia.costa.costa.features.overview

import androidx.annotation.Keep
import analytics3.AnalyticsEvent
import analytics3.ScreenState

/**
 * The subtext and store-name flag are optional and default to none and off.
 */
@Keep
data class OverviewData(
    val overviewTitleRes: Int,
    val overviewBtnTextRes: Int,
    val overviewImageRes: Int,
    val overviewSteps: List<OverviewStepData>,
    val screenAnalytics: ScreenState,
    val btnEventAnalytics: AnalyticsEvent,
    val overviewSubtext: Int? = null,
    val displayStoreName: Boolean = false
)
