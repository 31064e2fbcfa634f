/*
 * One boolean flag, which the setter can clear as well as set.
 */
package storage

/** Whether the share-rewards explainer has been shown (app.di.prefs.ShareRewardsPopupPreferences). */
interface ShareRewardsPopupStorage {
    fun isPopupDisplayed(): Boolean

    fun setPopupDisplayed(displayed: Boolean)
}
