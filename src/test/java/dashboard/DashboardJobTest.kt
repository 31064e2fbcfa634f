/*
 * Checks that Home, opened for a signed-in user with no tab asked for, lands on the dashboard with
 * its order-in-flight banner and lists the server's default dashboard. It also checks that the
 * dashboard's priority card opens the invite screen. The dashboard is reached through the nav
 * host's primary navigation fragment. The recycler view is then polled, because rendering is
 * debounced and the content arrives from background threads.
 */
package dashboard

import account.signIn
import account.startServer
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.resources6.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import ui.R
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.invitefriends.InviteFriendsActivity
import uk.co.brilevia.costa.costa.features.order.banner.OrderInFlightBannerFragment
import uk.co.renmerex.dashboardmodule.dashboard.DashboardAdapter
import uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem
import java.time.Duration

/**
 * Home as the splash opens it for a signed-in user (no tab asked for), under the real Application and graph:
 * the dashboard, injected with its view model, navigation and in-flight order banner, lists the stand-in's
 * default dashboard (content sync) and its invite card opens the invite screen.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun homeOpensOnTheDashboard() {
        server.signIn("dash@example.com", "Secret123!")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup().get()
        // Runs pending main-thread work so the navigation graph has shown its start fragment
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(shown is DashboardFragment)
        // The banner is a child fragment of the dashboard, found by its container id.
        assertTrue(shown!!.childFragmentManager.findFragmentById(R.id.order_in_flight_banner_container) is OrderInFlightBannerFragment)

        // the store renders after a 200 ms debounce; the content sync runs on background threads
        val list = shown.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        var waits = 0
        // Waits for at least two items, a section title and a card. Each pass sleeps 50 ms and
        // advances the looper by 250 ms, for up to 40 passes.
        while (list.adapter!!.itemCount < 2 && waits++ < 40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        val items = (list.adapter as DashboardAdapter).currentList
        // The first item must be the first section's title.
        assertEquals(DashboardItem.InverseSegmentItem("For you"), items[0])
        // The invite card is the first PriorityItem. If its view holder isn't laid out,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.findViewHolderForAdapterPosition(items.indexOfFirst { it is DashboardItem.PriorityItem })!!.itemView.performClick()
        assertEquals(InviteFriendsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
