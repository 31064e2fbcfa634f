/*
 * Marks an onboarding flow as seen by setting a flag in one of three storages, chosen from the
 * remote onboarding id and, failing that, from the onboarding type.
 */
package onboarding2

import app.onboarding.OnboardingType
import app.onboarding.RemoteOnboardingId
import app.storage.FirstOnboardingStorage
import app.storage.GiftOnboardingStorage as ShareGiftOnboardingStorage
import app.storage.SystemNotificationsOnboardingStorage

class OnboardingCompletionUseCase @javax.inject.Inject constructor(
    private val hasSeenFirstOnboardingStorage: FirstOnboardingStorage,
    private val hasSeenSystemNotificationsOnboardingStorage: SystemNotificationsOnboardingStorage,
    private val shareGiftOnboardingStorage: ShareGiftOnboardingStorage,
) {
    fun markOnboardingSeen(onboardingType: OnboardingType, remoteOnboardingId: RemoteOnboardingId?) {
        // Branches are tried in order, so either id match wins over a SHARE_AND_GIFT type; a null
        // or other id with any other type writes nothing.
        when {
            remoteOnboardingId == RemoteOnboardingId.EXISTING_USERS ||
                remoteOnboardingId == RemoteOnboardingId.NEW_USERS ->
                hasSeenFirstOnboardingStorage.setHasSeenFirstOnboarding(true)

            remoteOnboardingId == RemoteOnboardingId.SYSTEM_NOTIFICATIONS ->
                hasSeenSystemNotificationsOnboardingStorage.isSystemNotificationsOnboardingDisplayed = true

            onboardingType == OnboardingType.SHARE_AND_GIFT ->
                shareGiftOnboardingStorage.isShareGiftOnboardingDisplayed = true
        }
    }
}
