/*
 * Chooses between the existing-user and system-notification onboardings, with the existing-user
 * one taking priority. Storage flags and the notification prompt checker decide whether each is
 * eligible. An in-memory flag, reset by clear(), keeps the system-notification onboarding from
 * being picked after the existing-user one has been chosen.
 */
package app.onboarding2

import app.notification.permission.NotificationPromptChecker
import app.onboarding.RemoteOnboardingId
import app.storage.FirstOnboardingStorage
import app.storage.SystemNotificationsOnboardingStorage

class OnboardingSelectorImpl(private val hasSeenFirstOnboardingStorage: FirstOnboardingStorage,
                             private val hasSeenSystemNotificationsOnboardingStorage: SystemNotificationsOnboardingStorage,
                             private val shouldShowSystemNotificationsUseCase: NotificationPromptChecker) : OnboardingSelector {

    /**
     * Set only when EXISTING_USERS is returned; stays true until clear().
     */
    private var existingUserHandled: Boolean = false

    override fun clear() {
        existingUserHandled = false
    }

    /**
     * Example: a list holding both ids, with the first onboarding unseen, returns EXISTING_USERS;
     * a list holding neither id returns null.
     */
    override fun selectOnboarding(onboardingIdList: List<RemoteOnboardingId>): RemoteOnboardingId? =
            when {
                existingUserOnboardingShouldBeShown(onboardingIdList) -> {
                    existingUserHandled = true
                    RemoteOnboardingId.EXISTING_USERS
                }
                systemNotificationOnboardingShouldBeShown(onboardingIdList) -> {
                    RemoteOnboardingId.SYSTEM_NOTIFICATIONS
                }
                else -> null
            }


    private fun existingUserOnboardingShouldBeShown(onboardingIdList: List<RemoteOnboardingId>): Boolean {
        return onboardingIdList.contains(RemoteOnboardingId.EXISTING_USERS) && !hasSeenFirstOnboardingStorage.hasSeen()
    }

    private fun systemNotificationOnboardingShouldBeShown(onboardingIdList: List<RemoteOnboardingId>): Boolean {
        // The conditions short-circuit left to right, so the prompt checker is consulted only when
        // the list holds SYSTEM_NOTIFICATIONS.
        return onboardingIdList.contains(RemoteOnboardingId.SYSTEM_NOTIFICATIONS)
                && shouldShowSystemNotificationsUseCase.canShowPrompt(true)
                && !hasSeenSystemNotificationsOnboardingStorage.isSystemNotificationsOnboardingDisplayed
                && !existingUserHandled
    }
}
