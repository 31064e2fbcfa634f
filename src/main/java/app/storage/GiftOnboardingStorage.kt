/*
 * Declares two independent read-write flags, and restates Clearable's clear so that every
 * implementer must provide it.
 */
package app.storage

import app.store2.Clearable

/**
 * The share-and-gift onboarding's flags (app.di.prefs.GiftOnboardingStore).
 */
interface GiftOnboardingStorage : Clearable {
    var isShareGiftOnboardingDisplayed: Boolean
    var isGoToRewardsClicked: Boolean
    override fun clear()
}
