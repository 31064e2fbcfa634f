/*
 * Runs the click and serve ordering flow under the real application and its injected graph,
 * against a local server. `placeTheCarsOrder` seeds a click and serve store and a collect-only
 * store, places the device near both and walks from the dashboard through store choice and car
 * details to the menu. It then adds a latte straight to the cart and places the order with Google
 * Pay, returning the flow activity. The first test checks the car on the server's order; the
 * second builds the placed-order screen from the flow's last started intent and checks in.
 */
package clickserve

import account.awaitDialog
import account.signIn
import account.startServer
import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.basket.model.CartItemPayload
import app.di.DaggerAppComponent
import app.resources.ids.ViewIds as StoreViewIds
import app.resources6.ViewIds
import java.math.BigDecimal
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.addOrderCard
import orders.startAnOrder
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ott.placeOrderWithGooglePay
import resources.R
import routes.awaitShown
import routes.visibleTexts
import standin.ShadowLocationServices
import standin.addCategory
import standin.addMenuProduct
import standin.addProduct
import standin.addShop
import standin.addStore
import standin.orders
import stores.awaitFinder
import stores.awaitUntil
import stores.store
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.features.brarevel.BrarevelActivity
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import uk.co.renmerex.uimodule.dialog.DialogConfigFragment

/**
 * Click and serve, under the real Application and graph: the dashboard's order card opens the start of an order, whose
 * click and serve option opens the flow on its overview (the first time); it finds the click and serve store, takes the
 * car's registration and colour onto a fresh cart there and goes on to the store's menu, and the order placed from the
 * basket is the car's. With click and serve's phase 2 on, its check-in is pending, then offered once the store has taken
 * the order; checking in shows the success dialog and checks the order in.
 */
@RunWith(RobolectricTestRunner::class)
class ClickAndServeJobTest {

    /**
     * A new server for each test instance; `stop` shuts it down.
     */
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        // The system properties are cleared so that a later test does not inherit the API base or
        // the device location, which `placeTheCarsOrder` sets.
        server.stop()
        System.clearProperty("app.apiBase")
        System.clearProperty(ShadowLocationServices.DEVICE_LOCATION)
    }

    @Test
    fun theCarsOrderGoesFromTheStoreAndTheCarsDetailsToTheMenuAndThePlacedOrder() {
        placeTheCarsOrder("AB12 CDE", "Red")
        // The server's order records the car as a registration and colour pair.
        assertEquals("AB12 CDE" to "Red", server.orders.getValue("car@example.com").single().vehicle)
    }

    @Test
    fun aPhase2OrdersCheckInIsPendingThenActiveAndCheckingInShowsTheSuccessDialog() {
        // `commit()` writes synchronously, so the switch is on before the flow reads it.
        app.getSharedPreferences("COSTA_SHARED_PREF", 0).edit().putBoolean("CLICK_AND_SERVE_PHASE_2_ENABLED", true).commit() // the developer settings' switch
        val flow = placeTheCarsOrder("KAF 042", "Green")
        // The placed-order screen is built from the last intent the flow started when the order
        // was placed.
        val placed = Robolectric.buildActivity(PlacedOrderActivity::class.java, shadowOf(flow).nextStartedActivity).setup().get()
        awaitUntil { placed.findViewById<View>(R.id.po_check_in_pending).isShown }
        awaitUntil { placed.findViewById<View>(R.id.po_check_in).isShown } // the stand-in's store took the order; the app's poll read it
        placed.findViewById<View>(R.id.po_check_in).performClick()
        (awaitDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The success dialog is a `DialogConfigFragment` found by its canonical class name as the
        // tag.
        awaitUntil { (placed.supportFragmentManager.findFragmentByTag(DialogConfigFragment::class.java.canonicalName) as? DialogConfigFragment)?.dialog?.isShowing == true }
        assertEquals("complete", server.orders.getValue("car@example.com").single().checkInStatus)
    }

    /** From Home's dashboard to the car's order placed from the basket with Google Pay; the flow's screen that placed it. */
    private fun placeTheCarsOrder(registration: String, colour: String): BrarevelActivity {
        server.signIn("car@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        // Only store 1042 lists `clickAndServe`; store 3001 exists to show that the finder filters
        // it out.
        server.addStore(store("1042", "Kerbside", 51.5081, -0.1281, setOf("collect", "clickAndServe")))
        server.addStore(store("3001", "High Street", 51.5076, -0.1279)) // collect only
        server.addCategory("uk_collect", 10, "Hot Drinks", position = 1)
        server.addMenuProduct("uk_collect", "latte", "Latte", BigDecimal("3.10"), mapOf(10L to 1))
        server.addProduct("latte", "Latte", BigDecimal("3.10"))
        server.addOrderCard()
        // The device location is set and the fine location permission granted before the flow
        // starts, so the finder lists stores near the device.
        System.setProperty(ShadowLocationServices.DEVICE_LOCATION, "51.5074,-0.1278")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        // The graph is injected into the application, so the screens and the cart calls below
        // share it.
        val component = DaggerAppComponent.factory().create(app).also { it.inject(app as MainApplication) }

        // From Home's dashboard: the order card, then the start of an order's click and serve option.
        val home = startAnOrder(R.string.start_order_click_and_serve_title)
        home.findViewById<View>(R.id.summary_card_two).performClick()
        // The flow is built from the intent Home started when the card was tapped.
        val flow = Robolectric.buildActivity(BrarevelActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val navController = (flow.supportFragmentManager.findFragmentById(R.id.orderAndPay_navHostFragment) as NavHostFragment).navController
        assertEquals(ViewIds.brarevelOverview, navController.currentDestination?.id) // the overview, the first time
        // The Compose button is not a findable view, so its callback is called directly.
        flow.onOverviewButtonClicked() // its (Compose) button's callback
        val list = awaitFinder(flow.supportFragmentManager.findFragmentById(R.id.orderAndPay_navHostFragment)!!.childFragmentManager)
            .requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        // Only laid-out rows have view holders; the others are skipped. The first row showing the
        // name is returned.
        val row = { name: String -> (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { name in visibleTexts(it) } }
        awaitUntil { row("Kerbside") != null }
        assertEquals(null, row("High Street")) // click and serve stores alone
        row("Kerbside")!!.performClick()

        awaitUntil { navController.currentDestination?.id == R.id.brarevel_your_details }
        flow.findViewById<EditText>(R.id.brarevel_registration).setText(registration)
        flow.findViewById<EditText>(R.id.brarevel_colour).setText(colour)
        // Continue is enabled only once both fields hold text, so the test waits before tapping.
        awaitUntil { flow.findViewById<View>(R.id.brarevel_continue).isEnabled }
        flow.findViewById<View>(R.id.brarevel_continue).performClick()
        awaitUntil { navController.currentDestination?.id == R.id.brarevel_orders }
        awaitShown(flow) { it.containsAll(listOf("Kerbside", "Latte")) } // the store's menu

        // The latte is added through the repository on a worker thread once the menu shows, in
        // place of tapping the menu.
        Executors.newSingleThreadExecutor().submit {
            component.cartRepository().addCartItem(CartItemPayload("latte", 1, emptyList(), emptyList())).blockingGet()
        }.get()
        placeOrderWithGooglePay(flow, confirmStore = true)
        return flow
    }
}
