/*
 * Persists two independent gift flags as SharedPreferences booleans that default to false: whether
 * share-gift onboarding was displayed and whether go-to-rewards was clicked. clear drops both of
 * them in one edit.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.storage.GiftOnboardingStorage

class GiftOnboardingStore(
    private val sharedPreferences: SharedPreferences,
) : GiftOnboardingStorage {
    /**
     * After clear, both flags read false, just as they do before any write.
     */
    override var isShareGiftOnboardingDisplayed: Boolean
        get() = sharedPreferences.getBoolean(SHARE_GIFT_ONBOARDING_DISPLAYED, false)
        set(value) = sharedPreferences.edit { putBoolean(SHARE_GIFT_ONBOARDING_DISPLAYED, value) }

    override var isGoToRewardsClicked: Boolean
        get() = sharedPreferences.getBoolean(GO_TO_REWARDS_CLICKED, false)
        set(value) = sharedPreferences.edit { putBoolean(GO_TO_REWARDS_CLICKED, value) }

    override fun clear() {
        sharedPreferences.edit {
            // remove returns the same editor, so the chained call queues both removals into this
            // block's single apply.
            remove(SHARE_GIFT_ONBOARDING_DISPLAYED)
                .remove(GO_TO_REWARDS_CLICKED)
        }
    }

    private companion object {
        private const val SHARE_GIFT_ONBOARDING_DISPLAYED = "SHARE_GIFT_ONBOARDING_DISPLAYED"
        private const val GO_TO_REWARDS_CLICKED = "GO_TO_REWARDS_CLICKED"
    }
}
