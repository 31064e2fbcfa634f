/*
 * Starts HomeActivity with intents built by HomeActivity.launcher. The tests check that the bottom
 * navigation's selected item and the nav controller's current destination match the tab or
 * fragment the intent asked for, or the tab picked afterwards. Every test goes through start(),
 * which first makes the custom tabs service unbindable and idles the main looper after setup. The
 * rewards test signs an account in on the server and adds vouchers, then polls the rewards tab's
 * icon until its animation settles. @After stops the server and clears app.apiBase.
 */
package uk.co.brilevia.costa.costa.features.home

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import account.signIn
import account.startServer
import app.resources4.DialogImages
import app.navigation2.HomeNavHost
import app.resources6.ViewIds
import com.airbnb.lottie.LottieDrawable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.awaitShown
import standin.addVoucher
import ui.R
import java.time.Duration
import java.time.ZonedDateTime

/** HomeActivity under the manifest's Application and its graph, started as DestinationRouter starts it. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    // The home tab (the dashboard) calls the backend: the stand-in server answers.
    private val server = startServer()

    @After
    fun stop() {
        server.stop()
        // Clearing app.apiBase keeps a base URL set during this test from reaching the next test
        // run in the same JVM.
        System.clearProperty("app.apiBase")
    }

    private fun start(intent: Intent): HomeActivity {
        // The account tab (settings) warms up custom tabs: no browser here.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // Idling the main looper after setup lets the work the activity posted while starting run
        // before any assertion reads the tabs.
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun assertOnTab(activity: HomeActivity, tabId: Int) {
        // Both the menu's selection and the nav graph's destination are checked, because one could
        // change without the other.
        assertEquals(tabId, activity.binding.bottomNavigationView.selectedItemId)
        assertEquals(tabId, HomeNavHost.findNavController(activity).currentDestination?.id)
    }

    @Test
    fun initialTabIntentOpensThatTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertOnTab(start(HomeActivity.launcher.createInitialTabIntent(app, ViewIds.accountTab)), ViewIds.accountTab)
    }

    @Test
    fun selectingATabNavigatesToIt() {
        // No tab id is passed here, so the activity opens on its initial tab and the test then
        // moves away from it.
        val activity = start(HomeActivity.launcher.createInitialTabIntent(ApplicationProvider.getApplicationContext()))
        activity.binding.bottomNavigationView.selectedItemId = ViewIds.storesTab
        // Idling lets the navigation that the selection triggered finish before the destination is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertOnTab(activity, ViewIds.storesTab)
    }

    @Test
    fun tabAndFragmentIntentOpensTheFragmentUnderThatTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = start(HomeActivity.launcher.createTabAndFragmentIntent(app, ViewIds.storesTab, R.id.main_destination))
        assertEquals(ViewIds.storesTab, activity.binding.bottomNavigationView.selectedItemId)
        // The destination is the requested fragment rather than the tab's root, while the menu
        // still shows the tab it sits under.
        assertEquals(R.id.main_destination, HomeNavHost.findNavController(activity).currentDestination?.id)
    }

    @Test
    @Config(qualifiers = "h1500dp") // the whole dashboard on the screen
    fun rewardsTabAnimatesToTheAccountsRewardCount() {
        server.signIn("rewards@example.com", "Secret123!")
        // Ten days ahead keeps the vouchers unexpired throughout the test. Two vouchers carry the
        // reward category and one the discount category, so the test expects the icon for a count
        // of two, DialogImages.rewardCount2.
        val expiry = ZonedDateTime.now().plusDays(10).toString()
        server.addVoucher("rewards@example.com", "Free coffee", expiry, iconCategory = "reward")
        server.addVoucher("rewards@example.com", "Free cake", expiry, iconCategory = "reward")
        server.addVoucher("rewards@example.com", "10% off", expiry, iconCategory = "discount")
        val activity = start(HomeActivity.launcher.createInitialTabIntent(ApplicationProvider.getApplicationContext()))

        // the dashboard refreshes the offers; the count starts the tab's animation, which ends on the count's icon
        val rewardsTab = activity.binding.bottomNavigationView.menu.findItem(R.id.rewards_tab)
        var waits = 0
        // waits++ is evaluated only while the icon differs, so the loop runs at most 40 rounds:
        // about 2 s of real sleep and 10 s of looper time. If the icon never matches, the
        // assertion below reports the mismatch.
        while (shadowOf(rewardsTab.icon).createdFromResId != DialogImages.rewardCount2 && waits++ < 40) {
            // Robolectric reports the window as not shown: show the animation's drawable as the window would
            (rewardsTab.icon as? LottieDrawable)?.setVisible(true, false)
            // The real sleep lets work off the main thread progress. idleFor then advances the
            // main looper's clock so the animation frames can run.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        assertEquals(DialogImages.rewardCount2, shadowOf(rewardsTab.icon).createdFromResId)
        // the dashboard, its offer cards matched to the vouchers' content ids, still shows its sections
        awaitShown(activity) { "For you" in it }
    }
}
