package app.storage

/**
 * The share-and-gift onboarding's flags (app.di.prefs.GiftOnboardingStore).
 */
interface GiftOnboardingStorage {
    var isShareGiftOnboardingDisplayed: Boolean
    var isGoToRewardsClicked: Boolean
    fun clear()
}
