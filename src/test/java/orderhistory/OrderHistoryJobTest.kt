/*
 * Drives the order history screen end to end under Robolectric against a local server, with each
 * test signing a user in and seeding orders before it opens the rewards activity on its orders
 * intent. Loads are asynchronous, so each step waits with awaitUntil before touching views. The
 * first test follows the list to the placed-order screen and on to the receipt by reading the
 * intents Robolectric records. The second stops the activity mid-load and checks that the orders
 * appear after it returns. The third recreates the activity and checks that the refresh control
 * stays enabled.
 */
package orderhistory

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import java.math.BigDecimal
import java.util.Date
import org.junit.After
import app.orderhistory.LoadingState
import app.orderhistory.OrderHistoryFragment
import app.orderhistory.OrderHistoryViewModel
import app.orderhistory.OrdersLoaded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInOrderItem
import standin.StandInServer
import standin.addOrder
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import uk.co.brilevia.costa.costa.features.receipt.ReceiptActivity
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity

/**
 * The order history, as the rewards screen's orders open it: the account's orders from the stand-in,
 * newest first; an order opens the placed-order screen, and a completed one's receipt opens from there.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryJobTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and no sign-ins
     * or orders carry over.
     */
    private val server: StandInServer = startServer()

    /**
     * Runs after every test, pass or fail, so no server outlives its test.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun theOrderHistoryListsTheOrdersAndOpensAnOrderAndItsReceipt() {
        server.signIn("ann@example.com", "Secret123!")
        // The older order is created one day (86,400,000 ms) before now, so in a newest-first list
        // it must come second.
        server.addOrder("ann@example.com", "1042", "High Street", listOf(StandInOrderItem("latte", "Latte", BigDecimal("3.10"), 1)),
            status = "complete", createdAt = Date(System.currentTimeMillis() - 86_400_000L))
        // Its returned id is what the first row's opened screen must carry.
        val newest = server.addOrder("ann@example.com", "1042", "High Street", listOf(StandInOrderItem("muffin", "Muffin", BigDecimal("2.50"), 2)),
            status = "complete")
        val app = ApplicationProvider.getApplicationContext<Application>()

        // setup() takes the activity through create, start and resume before the test reads its
        // views.
        val history = Robolectric.buildActivity(YourRewardsActivity::class.java, YourRewardsActivity.ordersIntent(app)).setup().get()
        // This is a lambda rather than a value because the list may not exist yet, so it is looked
        // up again after each wait.
        val list = { history.findViewById<RecyclerView>(R.id.itemList) }
        // A missing list or adapter counts as zero items; the wait ends when both seeded orders
        // are in the adapter.
        awaitUntil { (list()?.adapter?.itemCount ?: 0) == 2 }
        // Measuring and laying out at a fixed 1080 by 1920 makes the list bind view holders;
        // without this, findViewHolderForAdapterPosition would return null.
        list()!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list()!!.layout(0, 0, 1080, 1920)

        // Position 0 is the newest order; the click goes to the row's leftPanel view.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.leftPanel).performClick()
        // Robolectric records the start instead of launching it, so the next screen is built from
        // this intent by hand.
        val opened = shadowOf(history).nextStartedActivity
        assertEquals(PlacedOrderActivity::class.java.name, opened.component!!.className)
        @Suppress("DEPRECATION")
        val order = opened.extras!!.keySet().mapNotNull { opened.extras!!.get(it) as? PlacedOrder }.single()
        assertEquals(newest, order.orderId)

        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        // Built from the very intent the history started, so this screen sees the same extras.
        val placed = Robolectric.buildActivity(PlacedOrderActivity::class.java, opened).setup().get()
        // isShown is true only when the button and every ancestor are visible, so this waits for
        // the screen to finish showing the order.
        awaitUntil { placed.findViewById<View>(R.id.po_view_receipt)?.isShown == true }
        placed.findViewById<View>(R.id.po_view_receipt)!!.performClick()
        // Drains queued main-thread work so the receipt screen's start is recorded before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ReceiptActivity::class.java.name, shadowOf(placed).nextStartedActivity.component!!.className)
    }

    @Test
    fun ordersLoadedWhileTheScreenIsAwayShowOnReturn() {
        server.signIn("ann@example.com", "Secret123!")
        server.addOrder("ann@example.com", "1042", "High Street", listOf(StandInOrderItem("latte", "Latte", BigDecimal("3.10"), 1)), status = "complete")
        // The activity is only created and started, not resumed, so the load begins before the
        // screen is ever fully in the foreground.
        val controller = Robolectric.buildActivity(YourRewardsActivity::class.java, YourRewardsActivity.ordersIntent(ApplicationProvider.getApplicationContext())).create().start()
        shadowOf(Looper.getMainLooper()).idle() // the orders tab is added: its view starts the load, whose answer waits for the main looper
        // This fragment instance is kept across stop and start, so its view model is fetched only
        // once.
        val fragment = controller.get().supportFragmentManager.findFragmentByTag(OrderHistoryFragment.fragTag) as OrderHistoryFragment
        // With the fragment as owner, the provider returns any OrderHistoryViewModel already
        // stored for it, so the test watches the state the screen renders.
        val viewModel = ViewModelProvider(fragment, fragment.viewModelFactory)[OrderHistoryViewModel::class.java]
        controller.stop() // the user leaves while the orders load
        // Either outcome means the load ended while the activity was stopped: the orders arrived,
        // or a LoadingState was left hidden.
        awaitUntil { viewModel.state.value.let { it is OrdersLoaded || it is LoadingState && !it.isVisible } }

        // Coming back must render the state that arrived while the screen was away; the list
        // should then hold the one seeded order.
        controller.start().resume()
        awaitUntil { fragment.requireView().findViewById<RecyclerView>(R.id.itemList).adapter?.itemCount == 1 }
    }

    @Test
    fun aRecreatedOrderHistoryCanStillBeRefreshed() {
        server.signIn("ann@example.com", "Secret123!")
        server.addOrder("ann@example.com", "1042", "High Street", listOf(StandInOrderItem("latte", "Latte", BigDecimal("3.10"), 1)), status = "complete")
        val controller = Robolectric.buildActivity(YourRewardsActivity::class.java, YourRewardsActivity.ordersIntent(ApplicationProvider.getApplicationContext())).setup()
        // The fragment is looked up each time because recreate() replaces the activity, its
        // fragment and the view.
        val view = { (controller.get().supportFragmentManager.findFragmentByTag(OrderHistoryFragment.fragTag) as OrderHistoryFragment).requireView() }
        awaitUntil { view().findViewById<RecyclerView>(R.id.itemList).adapter?.itemCount == 1 }
        // Pull-to-refresh must be enabled once the first load has filled the list.
        assertTrue(view().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled)

        controller.recreate() // e.g. rotation: the cached history is shown again
        awaitUntil { view().findViewById<RecyclerView>(R.id.itemList).adapter?.itemCount == 1 }
        // After recreation, the cached list is shown again, and refresh must still be enabled.
        assertTrue(view().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled)
    }
}
