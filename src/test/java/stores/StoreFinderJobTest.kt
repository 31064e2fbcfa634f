/*
 * Drives the store finder end to end under Robolectric. The test seeds the server from startServer
 * with an account and three stores, fixes the device location through a system property read by
 * ShadowLocationServices, grants the location permission and opens HomeActivity on its stores tab.
 * The top-level helpers are shared with the other store tests in this package: awaitFinder finds
 * the finder fragment once its view exists, awaitUntil pumps the main looper until a condition
 * holds, and store builds a StandInStore open all week. Each test must clear the system properties
 * it sets, because they belong to the JVM and outlive the test instance.
 */
package stores

import account.signIn
import account.startServer
import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.resources6.ViewIds
import app.resources.ids.ViewIds as StoreViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ShadowLocationServices
import standin.StandInServer
import standin.addStore
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreAdapter
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderFragment
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderViewModel
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem
import java.time.Duration

/**
 * Home opened on its stores tab (as DestinationRouter opens it) for a user who allows the location:
 * the store finder lists the stand-in locator's stores near the device, nearest first.
 */
@RunWith(RobolectricTestRunner::class)
class StoreFinderJobTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a new server, and stop()
     * shuts it down afterwards.
     */
    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        // System properties are JVM-wide, so both are cleared here, or the next test in the same
        // JVM would still see them.
        System.clearProperty("app.apiBase")
        System.clearProperty(ShadowLocationServices.DEVICE_LOCATION)
    }

    @Test
    fun storesTabListsTheStoresNearTheDeviceNearestFirst() {
        server.signIn("stores@example.com", "Secret123!")
        // The device is at 51.5074,-0.1278. Store 1002 is about 80 m away and 1001 about 1.3 km,
        // so 1002 must come first. Store 1003 is about a degree of latitude north, and the test
        // expects it left out of the list.
        server.addStore(store("1001", "Farther Store", 51.5150, -0.1420))
        server.addStore(store("1002", "Nearest Store", 51.5081, -0.1281))
        server.addStore(store("1003", "Another Town", 52.4862, -1.8904))
        System.setProperty(ShadowLocationServices.DEVICE_LOCATION, "51.5074,-0.1278")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app, ViewIds.storesTab))
            .setup().get()
        val finder = awaitFinder(home)
        val list = finder.requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        // The list holds the two store rows and at least one other row, so more than two items
        // means both stores have arrived.
        awaitUntil { (list.adapter?.itemCount ?: 0) > 2 }

        // the stores within the search radius, nearest first, each with the walk there
        val stores = (list.adapter as StoreAdapter).currentList.filterIsInstance<StoreListItem.StoreItem>()
        assertEquals(listOf("Nearest Store", "Farther Store"), stores.map { it.formattedStoreName })
        assertEquals(listOf("1 min walk", "16 min walk"), stores.map { it.travelTimeDesc })
        // The rows before the stores are not store items, so with the two stores last, the nearest
        // sits at itemCount - 2.
        val firstRow = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 2)!!.itemView
        assertEquals("Nearest Store", firstRow.findViewById<TextView>(StoreViewIds.labelText).text.toString())
        assertEquals("1 min walk", firstRow.findViewById<TextView>(StoreViewIds.textTwo).text.toString())
        // the map gets a marker for each store listed (nothing draws it here)
        val markers = ViewModelProvider(finder)[StoreFinderViewModel::class.java].mapMarkersLive.value!!
        // The markers follow the list's order, keyed by cost-centre code.
        assertEquals(listOf("1002", "1001"), markers.map { it.storeId })
    }

    private fun awaitFinder(home: HomeActivity): StoreFinderFragment = awaitFinder(home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager)
}

/** The store finder once its view is made, among [fragments]. */
fun awaitFinder(fragments: androidx.fragment.app.FragmentManager): StoreFinderFragment {
    var fragment: StoreFinderFragment? = null
    awaitUntil {
        // The nav host's current destination is its primary navigation fragment, and the first
        // fragment covers the time before one is set. The safe cast keeps the loop waiting while
        // that fragment is some other screen.
        fragment = (fragments.primaryNavigationFragment ?: fragments.fragments.firstOrNull()) as? StoreFinderFragment
        fragment?.view != null
    }
    // This is never null here, because the loop only ends once fragment has a view.
    return fragment!!
}

/** Runs the main looper until [done] (the store locator and place search answer on background threads). */
fun awaitUntil(done: () -> Boolean) {
    // The loop runs at most 600 rounds. Each round moves the main looper 50 ms of virtual time,
    // then sleeps 25 ms of real time so background work can post back. Giving up therefore takes
    // about 15 s of real waiting before the error.
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(25)
    }
    error("condition not reached")
}

/** A store open every day ([open] to [close], by default all day so that a test passes at any hour) for collect and in store. */
fun store(
    id: String, name: String, latitude: Double, longitude: Double, facilities: Set<String> = setOf("collect", "wifi"),
    open: String = "00:00", close: String = "23:59", closedOn: Set<String> = emptySet(),
) =
    standin.StandInStore(
        costCentreCode = id, name = name, latitude = latitude, longitude = longitude,
        address1 = "1 $name Street", city = "London", postCode = "W1 1AA", facilities = facilities,
        hours = listOf("Standard", "Collect").associateWith {
            (listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday") - closedOn)
                .associateWith { standin.StandInHours(open, close) }
        },
    )
