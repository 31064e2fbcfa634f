/*
 * Runs the closed-site delivery flow under the real application and graph. `@Before` signs in,
 * publishes a remote configuration naming store 2077 with pick-up points 1 and 2, opts the user
 * into the trial and fetches that configuration before any screen opens. The first test goes
 * overview, store, pick-up point, menu and Change to a second point, then checks the point on the
 * server cart, the app cart and the placed order. The second test marks the overview as seen and
 * checks that the finder opens first and lists only the closed-site store. `tap`, `rowOf` and
 * `shown` find views by their visible exact text.
 */
package closedsite

import account.signIn
import account.startServer
import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.DaggerAppComponent
import app.resources.ids.ViewIds as StoreViewIds
import app.resources6.ViewIds
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.math.BigDecimal
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import orders.addOrderCard
import orders.startAnOrder
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.awaitShown
import standin.ShadowLocationServices
import standin.StandInServer
import standin.addCategory
import standin.addMenuProduct
import standin.addShop
import standin.addStore
import standin.addProduct
import standin.orders
import app.basket.model.CartItemPayload
import ott.placeOrderWithGooglePay
import standin.carts
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import stores.awaitFinder
import stores.awaitUntil
import stores.store
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdActivity
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointSelectorActivity
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Closed-site delivery, under the real Application and graph (the remote configuration's `csd_stores_list` names the
 * closed-site store and its pick-up points; the trial is on and the user in it): the dashboard's order card opens the
 * start of an order, whose closed-site option opens the flow on the overview; it finds the store, lists the store's
 * pick-up points and, the one chosen set on the cart, goes on to the store's menu, whose Change opens the pick-up
 * points again; the point chosen there is set on the server's cart and the app's, and the order placed from the basket
 * carries it. After a first closed-site order the flow opens on the store finder, which lists the closed-site stores alone.
 */
@RunWith(RobolectricTestRunner::class)
class ClosedSiteDeliveryJobTest {

    /**
     * A new server for each test instance; `stop` shuts it down.
     */
    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var component: AppComponent

    @Before
    fun closedSiteStore() {
        server.signIn("csd@example.com", "Secret123!")
        server.addShop("2077", "uk_collect")
        // Two pick-up points: id 1 labelled "Gate A" and id 2 labelled "Reception".
        val config = """{"csd_trial_enabled":"true","csd_stores_list":{"stores":[{"store_id":"2077","name":"Head Office","sublocations":[""" +
            """{"location_id":1,"label":"Gate A","description":"By the north gate"},""" +
            """{"location_id":2,"label":"Reception","description":"The main reception desk"}]}]}}"""
        // The configuration must be on the server before the fetch at the end of this method reads
        // it.
        put("remote-config", config)
        // A dashboard card that starts an order; the user joined the closed-site trial (what the trial's link keeps).
        server.addOrderCard()
        // `commit()` writes the opt-in synchronously, before the graph and screens read it.
        app.getSharedPreferences("COSTA_SHARED_PREF", 0).edit().putBoolean("CSD_USER_OPTED_INTO_TRIAL", true).commit()
        component = DaggerAppComponent.factory().create(app).also { it.inject(app as MainApplication) }
        // `Tasks.await` cannot be called on the main thread, so the fetch and activation run on a
        // worker thread joined with `get()`.
        Executors.newSingleThreadExecutor().submit { Tasks.await(FirebaseRemoteConfig.getInstance().fetchAndActivate()) }.get()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
        System.clearProperty(ShadowLocationServices.DEVICE_LOCATION)
    }

    @Test
    fun theClosedSiteFlowGoesFromTheStoreToItsPickUpPointToTheMenuAndThePlacedOrder() {
        // Only the first test adds the category and menu product, since it alone reaches the menu.
        server.addStore(store("2077", "Head Office", 51.5081, -0.1281))
        server.addCategory("uk_collect", 10, "Hot Drinks", position = 1)
        server.addMenuProduct("uk_collect", "latte", "Latte", BigDecimal("3.10"), mapOf(10L to 1))
        server.addProduct("latte", "Latte", BigDecimal("3.10"))
        System.setProperty(ShadowLocationServices.DEVICE_LOCATION, "51.5074,-0.1278")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        // Selects store 2077 and empties the cart before the flow opens.
        cartAt(OrderStore("2077", "Head Office", 51.5, -0.12, false, false)) // the cart the orders tab leaves
        val flow = openClosedSiteDelivery()
        val navHost = flow.supportFragmentManager.findFragmentById(ViewIds.navHost) as NavHostFragment
        // The overview is the start destination while `SHOW_CSD_OVERVIEW` is not false.
        assertEquals(ViewIds.overview, navHost.navController.currentDestination?.id) // the overview, the first time
        flow.onOverviewButtonClicked() // its (Compose) button's callback
        val finder = awaitFinder(navHost.childFragmentManager)
        val list = finder.requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        awaitUntil { rowOf(list, "Head Office") != null }
        rowOf(list, "Head Office")!!.performClick()

        awaitShown(flow) { "Reception" in it }
        tap(flow, "Reception")
        awaitUntil { navHost.navController.currentDestination?.id == ViewIds.csdOrders }

        // Choosing "Reception" sets `location_id` 2 on the server's cart.
        assertEquals(2, server.carts["csd@example.com"]!!.closedSiteDelivery["location_id"])
        awaitShown(flow) { it.containsAll(listOf("Reception", "Change", "Latte")) } // the menu, ordered to the pick-up point

        // The menu's Change opens the pick-up points; the one chosen there is set on both carts.
        tap(flow, "Change")
        // Change starts the selector activity, built here from that intent.
        val screen = Robolectric.buildActivity(CsdPickupPointSelectorActivity::class.java, shadowOf(flow).nextStartedActivity).setup().get()
        awaitShown(screen) { it.containsAll(listOf("Pick-up points at Head Office", "Gate A", "The main reception desk")) }
        tap(screen, "Gate A")
        awaitUntil { screen.isFinishing }
        // The selector closes with `RESULT_OK` after a point is tapped.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val csd = (component.cartRepository().getCurrentCartState() as CartState.CartCreated).cart.csd
        // The app's cart now holds point 1, "Gate A", replacing "Reception".
        assertEquals(listOf(true, 1, "Gate A"), listOf(csd.isCsd, csd.subLocationId, csd.subLocationLabel))

        Executors.newSingleThreadExecutor().submit {
            component.cartRepository().addCartItem(CartItemPayload("latte", 1, emptyList(), emptyList())).blockingGet()
        }.get()
        placeOrderWithGooglePay(flow)
        // The order carries the last point chosen, id 1.
        assertEquals(1, server.orders.getValue("csd@example.com").single().pickUpPointId)
    }

    @Test
    fun afterTheFirstClosedSiteOrderTheFlowOpensOnTheClosedSiteStoresAlone() {
        server.addStore(store("2077", "Head Office", 51.5081, -0.1281))
        server.addStore(store("3001", "High Street", 51.5076, -0.1279)) // a collect store, not a closed site
        System.setProperty(ShadowLocationServices.DEVICE_LOCATION, "51.5074,-0.1278")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // What the first closed-site order placed leaves: the overview no longer to be shown.
        app.getSharedPreferences("COSTA_SHARED_PREF", 0).edit().putBoolean("SHOW_CSD_OVERVIEW", false).commit()

        val flow = openClosedSiteDelivery()
        val navHost = flow.supportFragmentManager.findFragmentById(ViewIds.navHost) as NavHostFragment
        val list = awaitFinder(navHost.childFragmentManager).requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        awaitUntil { rowOf(list, "Head Office") != null }

        assertEquals(ViewIds.selectStore, navHost.navController.currentDestination?.id)
        // Store 3001 is in range but is not in `csd_stores_list`, so it has no row.
        assertNull(rowOf(list, "High Street"))
    }

    /** From Home's dashboard, as a user starts an order: the order card, then the start of an order's closed-site option. */
    private fun openClosedSiteDelivery(): CsdActivity {
        // Home is opened on the start of an order, and the closed-site option is tapped by its
        // title.
        val home = startAnOrder(resources.R.string.start_order_csd_title)
        tap(home, app.getString(resources.R.string.start_order_csd_title))
        return Robolectric.buildActivity(CsdActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * Sends a JSON PUT and closes the response unread; the response status is never checked.
     */
    private fun put(path: String, body: String) = okhttp3.OkHttpClient().newCall(
        okhttp3.Request.Builder().url(server.baseUrl + path).put(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()

    /** A cart at [store], the selected store. */
    private fun cartAt(store: OrderStore) = Executors.newSingleThreadExecutor().submit {
        component.storeRepository().saveSelectedStore(store).blockingAwait()
        component.cartRepository().emptyCart().blockingAwait()
    }.get()

    /** Taps the shown view with [text] (or the nearest of its parents that takes taps). */
    private fun tap(activity: Activity, text: String) {
        // Fails at once if the text is not shown. Otherwise it climbs the parents to the first one
        // with a click listener, which must exist below the window's root, taps it and idles the
        // main looper so the tap's effects run.
        var view: View = shown(activity.window.decorView, text) ?: error("$text not shown")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only rows with a laid-out view holder are searched. The result is the first row containing a
     * shown view with exactly this text.
     */
    private fun rowOf(list: RecyclerView, name: String): View? = (0 until (list.adapter?.itemCount ?: 0))
        .mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
        .firstOrNull { shown(it, name) != null }

    /**
     * Depth first, skipping hidden subtrees. It returns the first `TextView` whose whole text
     * equals the given text, and null if there is none.
     */
    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }
}
