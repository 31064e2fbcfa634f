/*
 * Compares the stored last-prompted version with the build number. A stored 120 with build 121
 * gives true, and equal values give false; any difference, even a lower build, allows the prompt.
 */
package inappreview

import app.di.prefs.ReviewPromptState
import javax.inject.Inject
import javax.inject.Named

/**
 * Whether the in-app review prompt may be offered: once per app version (the version the user was
 * last prompted on is kept in ReviewPromptState once a review flow completes).
 */
class ShouldDisplayReviewPromptUseCase @Inject constructor(
    private val reviewPromptState: ReviewPromptState,
    @Named("buildNumber") private val appVersionCode: Int
) {
    fun execute(): Boolean = reviewPromptState.lastSeenVersion != appVersionCode
}
