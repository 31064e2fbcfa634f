/*
 * Drives HomeActivity under Robolectric against a local server that each test signs a user into,
 * under the real Application and graph. One test checks the dashboard's first item and the
 * activity its priority card starts. The other checks that the multiple-order sheet still lists
 * two pending pre-orders after the activity is recreated. Work lands asynchronously, on background
 * threads and on a paused main looper, so each test polls or idles before it asserts.
 */
package dashboard

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.orders.banner.MultipleOrderSelectionBottomSheet
import app.resources6.ViewIds
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInOrder
import standin.StandInOrderItem
import standin.StandInServer
import standin.orders
import ui.R
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.invitefriends.InviteFriendsActivity
import uk.co.brilevia.costa.costa.features.order.banner.OrderInFlightBannerFragment
import uk.co.renmerex.dashboardmodule.dashboard.DashboardAdapter
import uk.co.renmerex.dashboardmodule.dashboard.DashboardFragment
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity
import java.time.Duration

/**
 * Home as the splash opens it for a signed-in user (no tab asked for), under the real Application and graph:
 * the dashboard, injected with its view model, navigation and in-flight order banner, lists the stand-in's
 * default dashboard (content sync) and its invite card opens the invite screen.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    /**
     * Started as the instance is built; JUnit builds a new instance for each test, so each test
     * gets its own server.
     */
    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        // Cleared after the server stops, so no later test reads this server's address from the
        // property.
        System.clearProperty("app.apiBase")
    }

    @Test
    fun homeOpensOnTheDashboard() {
        server.signIn("dash@example.com", "Secret123!")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here

        // The initial-tab intent names no tab, so Home picks its own first screen, which the
        // assertions below expect to be the dashboard.
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup().get()
        // Idling runs the posted fragment transactions, so the nav host and its children exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The screen shown is the nav host's primary navigation fragment, read from the nav host's
        // child manager.
        val shown = home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(shown is DashboardFragment)
        assertTrue(shown!!.childFragmentManager.findFragmentById(R.id.order_in_flight_banner_container) is OrderInFlightBannerFragment)

        // the store renders after a 200 ms debounce; the content sync runs on background threads
        val list = shown.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        var waits = 0
        // At most 40 rounds: each sleeps 50 ms for the sync threads and moves the main looper 250
        // ms, past the debounce. It stops once two items are listed; after 40 rounds the
        // assertions run on whatever is there.
        while (list.adapter!!.itemCount < 2 && waits++ < 40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        // currentList is the list the adapter last applied, so its indexes are the RecyclerView's
        // positions.
        val items = (list.adapter as DashboardAdapter).currentList
        assertEquals(DashboardItem.InverseSegmentItem("For you"), items[0])
        // If no PriorityItem is listed, indexOfFirst gives -1, no holder is found and the !!
        // throws.
        list.findViewHolderForAdapterPosition(items.indexOfFirst { it is DashboardItem.PriorityItem })!!.itemView.performClick()
        assertEquals(InviteFriendsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOrderSelectionSheetStillListsTheOrdersInFlightAfterARotation() {
        server.signIn("two@example.com", "Secret123!")
        // Thirty minutes ahead: 30 * 60_000 ms is 1,800,000 ms, so both orders are due later.
        val soon = Date(System.currentTimeMillis() + 30 * 60_000L)
        // getOrPut creates the user's list on first use; orders 5001 and 5002 are added alike, one
        // latte each, both pending.
        server.orders.getOrPut("two@example.com") { CopyOnWriteArrayList() } += listOf(5001, 5002).map {
            StandInOrder(it, "1042", "High Street", 51.5, -0.12, listOf(StandInOrderItem("latte", "Latte", BigDecimal("3.10"), 1)),
                Date(), "pending", "pending", requiredFor = soon)
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        // the order history keeps the two pre-orders, which the banner then counts
        val history = Robolectric.buildActivity(YourRewardsActivity::class.java, YourRewardsActivity.ordersIntent(app)).setup().get()
        awaitUntil { history.findViewById<RecyclerView>(R.id.itemList)?.adapter?.itemCount == 2 }

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup()
        // The action button is tapped only once it is shown, as tapping earlier may start no
        // sheet.
        awaitUntil { home.get().findViewById<View>(ViewIds.lottieActionButton)?.isShown == true }
        home.get().findViewById<View>(ViewIds.lottieActionButton).performClick()
        // A lambda, so each call searches the current activity's fragments; after recreate those
        // belong to the rebuilt activity.
        val listed = { sheetList(home.get().supportFragmentManager)?.adapter?.itemCount }
        awaitUntil { listed() == 2 }

        home.recreate() // a rotation
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, listed())
    }

    /**
     * Depth first: a sheet with a view gives its list; any other fragment, or a sheet without a
     * view, is searched through its child manager. Null when nothing matches.
     */
    private fun sheetList(fragments: FragmentManager): RecyclerView? = fragments.fragments.firstNotNullOfOrNull {
        (it as? MultipleOrderSelectionBottomSheet)?.view?.findViewById(ViewIds.listWithHeaderItemsList) ?: sheetList(it.childFragmentManager)
    }
}
