/*
 * Checks three rules of the store finder's search against the server from startServer: with the
 * location permission refused, with a place typed into the Places autocomplete, and with the
 * closed-site delivery selection driven by remote configuration. The @Before method seeds one
 * account, a store near the device location, one store in Birmingham plus a place of that name,
 * and sets the device location; @After stops the server and clears the properties. awaitFinder,
 * awaitUntil and store come from StoreFinderJobTest.kt in the same package. awaitStores wraps them
 * to wait for the first non-empty list of store rows.
 */
package stores

import account.signIn
import account.startServer
import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.resources.ids.ViewIds as StoreViewIds
import app.resources6.ViewIds
import com.google.android.libraries.places.R as PlacesR
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ShadowLocationServices
import standin.StandInServer
import standin.addPlace
import standin.addStore
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreAdapter
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem

/**
 * The store finder's search without the user's location (permission refused: around the map's
 * start, no walk shown) and around a place searched for (the Places search); the closed-site delivery
 * filter (collect stores that the remote configuration names).
 */
@RunWith(RobolectricTestRunner::class)
class StoreSearchRulesTest {

    private val server: StandInServer = startServer()
    /**
     * The Robolectric application is shared by the permission grants, the launch intents and the
     * shadow set-up below.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun stores() {
        server.signIn("search@example.com", "Secret123!")
        server.addStore(store("3001", "Central Store", 51.5081, -0.1281))
        server.addStore(store("3002", "Birmingham Store", 52.4862, -1.8904))
        // A place the Places search can resolve, under 1 km from store 3002 and far from the
        // device location.
        server.addPlace("Birmingham", 52.4800, -1.9000)
        System.setProperty(ShadowLocationServices.DEVICE_LOCATION, "51.5074,-0.1278")
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
        System.clearProperty(ShadowLocationServices.DEVICE_LOCATION)
    }

    @Test
    fun aRefusedLocationSearchesAroundTheMapsStartWithoutWalks() {
        val home = openStoresTab()
        // Waits for the screen to ask for the permission, because its request code is needed to
        // answer it.
        awaitUntil { shadowOf(home).lastRequestedPermission != null }
        val request = shadowOf(home).lastRequestedPermission
        // Answers as a user refusing: every requested permission gets PERMISSION_DENIED, with the
        // same code and array the activity sent.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        val stores = awaitStores(home)
        assertEquals(listOf("Central Store"), stores.map { it.formattedStoreName })
        // With the location refused, the test expects no walk text, so the travel time is null.
        assertEquals(listOf<String?>(null), stores.map { it.travelTimeDesc })
    }

    @Test
    fun aPlaceSearchedForListsTheStoresNearIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = openStoresTab()
        // Before any search, only the store near the device location is listed.
        assertEquals(listOf("Central Store"), awaitStores(home).map { it.formattedStoreName })

        val finder = awaitFinder(home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager)
        // The input and the button come from the Places autocomplete layout, found by that
        // library's ids within the finder's view.
        finder.requireView().findViewById<EditText>(PlacesR.id.places_autocomplete_search_input).setText("Birm")
        finder.requireView().findViewById<android.view.View>(PlacesR.id.places_autocomplete_search_button).performClick()

        // awaitStores only waits for a non-empty list, and the old list would pass that inner wait
        // at once. The outer loop therefore keeps asking until the list has changed to the
        // Birmingham store alone.
        awaitUntil { awaitStores(home).map { it.formattedStoreName } == listOf("Birmingham Store") }
    }

    @Test
    fun closedSiteDeliveryListsTheCollectStoresTheConfigurationNames() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Two more stores near the device: 3003 offers collect, while 3004 offers only wifi.
        server.addStore(store("3003", "Site Store", 51.5085, -0.1285))
        server.addStore(store("3004", "Listed Without Collect", 51.5079, -0.1279, facilities = setOf("wifi")))
        // Builds one entry of the closed-site list for a store id, with a single sublocation.
        val site = { id: String -> """{"store_id":"$id","name":"Site $id","sublocations":[{"location_id":1,"label":"Gate","description":"Main gate"}]}""" }
        // Puts the remote-config document on the server, naming stores 3003 and 3004; the response
        // is closed to free the connection.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl + "remote-config")
            .put(okhttp3.RequestBody.create(null, """{"csd_stores_list":{"stores":[${site("3003")},${site("3004")}]}}""")).build()).execute().close()
        // Tasks.await must not run on the main thread, and the Robolectric test thread is the main
        // thread. The fetch and activation are therefore awaited on a single worker thread, and
        // get() blocks until they finish.
        Executors.newSingleThreadExecutor().submit { Tasks.await(FirebaseRemoteConfig.getInstance().fetchAndActivate()) }.get()

        // as the basket starts it for a closed-site delivery order
        val intent = Intent(app, Class.forName("uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderActivity"))
            .putExtra("SELECTION_TYPE", SelectionType.CSD_ONLY)
            .putExtra("STORE_FINDER_MODE", StoreFinderMode.SELECT_STORE)
        // The activity class is looked up by name from the intent, so the cast to
        // AppCompatActivity cannot be checked.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
        // Here the finder is a fragment of the activity itself, not of a nav host. The expected
        // result drops 3001 (collect, but not in the configured list) and 3004 (in the list, but
        // without collect).
        val list = awaitFinder(activity.supportFragmentManager).requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        var stores = emptyList<StoreListItem.StoreItem>()
        // The adapter may not be attached yet, hence the nullable cast and the empty fallback.
        awaitUntil {
            stores = (list.adapter as StoreAdapter?)?.currentList.orEmpty().filterIsInstance<StoreListItem.StoreItem>()
            stores.isNotEmpty()
        }
        // a collect store the configuration names: not the unnamed collect store, nor the named one without collect
        assertEquals(listOf("Site Store"), stores.map { it.formattedStoreName })
    }

    /**
     * Opens home on its stores tab as StoreFinderJobTest does, with setup() taking the activity
     * through create, start and resume.
     */
    private fun openStoresTab(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app, ViewIds.storesTab)).setup().get()

    /**
     * Looks the finder up again on each call, then waits until its list holds at least one store
     * row, and returns those rows in list order.
     */
    private fun awaitStores(home: HomeActivity): List<StoreListItem.StoreItem> {
        val finder = awaitFinder(home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager)
        val list = finder.requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        var stores = emptyList<StoreListItem.StoreItem>()
        awaitUntil {
            stores = (list.adapter as StoreAdapter?)?.currentList.orEmpty().filterIsInstance<StoreListItem.StoreItem>()
            stores.isNotEmpty()
        }
        return stores
    }
}
