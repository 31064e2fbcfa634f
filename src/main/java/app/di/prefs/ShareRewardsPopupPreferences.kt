/*
 * Tracks in SharedPreferences whether the share-rewards popup has been displayed; the flag
 * defaults to false.
 */
package app.di.prefs

import android.content.SharedPreferences
import storage.ShareRewardsPopupStorage

class ShareRewardsPopupPreferences(
    private val sharedPreferences: SharedPreferences,
) : ShareRewardsPopupStorage {
    override fun isPopupDisplayed(): Boolean =
        sharedPreferences.getBoolean(SHARE_REWARDS_POPUP_DISPLAYED, false)

    /**
     * Passing false resets the flag, so isPopupDisplayed reports the popup as not shown again.
     */
    override fun setPopupDisplayed(displayed: Boolean) {
        sharedPreferences.edit()
            .putBoolean(SHARE_REWARDS_POPUP_DISPLAYED, displayed)
            .apply()
    }

    companion object {
        private const val SHARE_REWARDS_POPUP_DISPLAYED = "SHARE_REWARDS_POPUP_DISPLAYED"
    }
}
