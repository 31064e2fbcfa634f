/*
 * Drives the Collect option of starting an order twice, under Robolectric, against a local server
 * seeded with a shop, one store, a category, a product and a dashboard order card. The device
 * location is fixed through a system property that the location shadow reads, and fine location is
 * granted, so the store picker can list the seeded store. The Dagger graph is built and injected
 * into the real Application before any activity starts. Each collect() builds a fresh
 * HomeActivity, and the second one's assertions depend on the store chosen through the first.
 */
package orders

import account.signIn
import account.startServer
import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import app.resources.ids.ViewIds as StoreViewIds
import app.resources6.ViewIds
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R
import routes.visibleTexts
import standin.ShadowLocationServices
import standin.addCategory
import standin.addMenuProduct
import standin.addShop
import standin.addStore
import stores.awaitFinder
import stores.awaitUntil
import stores.store
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.features.home.HomeActivity

/**
 * Collect from the start of an order (the dashboard's order card, then Collect), under the real Application and graph:
 * the first time the store picker, and the store chosen there opens its menu; the second time that store's menu at once.
 */
@RunWith(RobolectricTestRunner::class)
class CollectOrderJobTest {

    /**
     * One server per test instance; stop() shuts it down and clears the API base and location
     * properties, so the next test starts without them.
     */
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
        System.clearProperty(ShadowLocationServices.DEVICE_LOCATION)
    }

    @Test
    fun aSecondCollectOpensTheMenuOfTheStoreChosenTheFirstTime() {
        server.signIn("collect@example.com", "Secret123!")
        server.addShop("5120", "uk_collect")
        server.addStore(store("5120", "Sol", 51.5081, -0.1281))
        server.addCategory("uk_collect", 10, "Hot Drinks", position = 1)
        server.addMenuProduct("uk_collect", "latte", "Latte", BigDecimal("3.10"), mapOf(10L to 1))
        server.addOrderCard()
        // About 80 m from Sol's coordinates (0.0007° of latitude, 0.0003° of longitude), so the
        // picker has a store close to the device.
        System.setProperty(ShadowLocationServices.DEVICE_LOCATION, "51.5074,-0.1278")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        // Done before collect() builds the first activity, so that activity starts under this
        // freshly built graph.
        DaggerAppComponent.factory().create(app).also { it.inject(app as MainApplication) }

        // The first time: the picker, where the user chooses Sol, then Sol's menu.
        val first = collect()
        val list = awaitFinder(first.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager)
            .requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        // Re-reads the adapter on each call. Rows bind only after the store list loads, and
        // findViewHolderForAdapterPosition gives null for positions not yet laid out, so this
        // yields null until Sol's row is on screen.
        val row = { (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { "Sol" in visibleTexts(it) } }
        awaitUntil { row() != null }
        row()!!.performClick()
        assertEquals("Sol", menuStore(first))

        // The second time: the picker no more, Sol's menu at once.
        val second = collect()
        // Waits for either tab, so a landing on the stores tab fails the next assertion instead of
        // timing out.
        awaitUntil { second.destination() in setOf(ViewIds.menuTab, ViewIds.storesTab) }
        assertEquals(ViewIds.menuTab, second.destination())
        assertEquals("Sol", menuStore(second))
    }

    /**
     * Null while the nav controller has no current destination.
     */
    private fun HomeActivity.destination() = findNavController(ViewIds.navHostFragment).currentDestination?.id

    /** The store whose menu [home] shows (the orders tab's caption), once it shows one. */
    private fun menuStore(home: HomeActivity): String {
        // The caption can exist before it holds a store name, so the test awaits both the menu
        // destination and non-empty text.
        awaitUntil { home.destination() == ViewIds.menuTab && !home.findViewById<TextView>(R.id.caption_text)?.text.isNullOrEmpty() }
        return home.findViewById<TextView>(R.id.caption_text).text.toString()
    }

    /** From Home's dashboard, as a user starts an order: the order card, then the start of an order's Collect. */
    private fun collect(): HomeActivity = startAnOrder(R.string.start_order_collect_title).also {
        it.findViewById<View>(R.id.summary_section_one).performClick()
    }
}
