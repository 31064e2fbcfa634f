/*
 * Builds the Lottie drawable used as a bottom navigation tab icon. It picks the rewards animation
 * when the selected tab is the rewards menu item and the default animation otherwise. The
 * animation is loaded synchronously, and the caller's listener is then attached.
 */
package app.ui.navigation

import android.animation.AnimatorListenerAdapter
import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import app.resources4.TabIcon
import app.rewards2.RewardIconResolver
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView

class TabIconAnimationFactory(private val rewardCountToTabSelectorAssetMapper: RewardIconResolver) {
    fun createTabAnimation(
        bottomNavigationView: BottomNavigationView,
        selectedTabId: Int?,
        applicationContext: Context,
        animationListenerAdapter: AnimatorListenerAdapter,
        rewardsMenuId: Int
    ): LottieDrawable {
        // Clearing the tint list keeps the navigation view from recolouring the animation's own
        // colours.
        bottomNavigationView.itemIconTintList = null
        return LottieDrawable().apply {
            enableMergePathsForKitKatAndAbove(true)
            val animationResource =
                if (selectedTabId == null) {
                    LottieCompositionFactory.fromRawResSync(
                        applicationContext,
                        TabIcon.DEFAULT
                    )
                } else {
                    // If the selected id has no menu item, findItem returns null and the
                    // comparison fails, so the default animation is used.
                    val selectedIsRewards =
                        bottomNavigationView.menu.findItem(selectedTabId)?.itemId == rewardsMenuId
                    LottieCompositionFactory.fromRawResSync(
                        applicationContext,
                        if (selectedIsRewards) TabIcon.REWARDS else TabIcon.DEFAULT
                    )
                }
            // The loaded resource is applied before the listener is attached with addAnimatorListener.
            setComposition(animationResource.getValue())
            addAnimatorListener(animationListenerAdapter)
        }
    }
}
