/*
 * Exercises store details and store selection through the real activities, against StandInServer.
 * Each test signs a user in, places the device at a fixed location with fine location granted, and
 * adds the stores it needs. It then either taps a row in home's stores tab and builds the details
 * activity from the intent that tap started, or opens the finder in select mode directly. Results
 * are read from the details screen's TextViews, from the finder's result code, and from the
 * selected store as a newly built graph's store repository reports it. The system properties set
 * in @Before are cleared in @After.
 */
package stores

import account.signIn
import account.startServer
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import app.resources.ids.ViewIds as StoreViewIds
import app.resources6.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ShadowLocationServices
import standin.StandInServer
import standin.addShop
import standin.addStore
import androidx.navigation.findNavController
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.storefindermodule.storedetails.StoreDetailsActivity
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode

/**
 * A store's details, opened from the stores tab's list, and a store chosen for an order in the store
 * finder's select mode (as the order and basket screens start it): it becomes the selected store the
 * cart and menu read.
 */
@RunWith(RobolectricTestRunner::class)
class StoreChoiceJobTest {

    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun device() {
        server.signIn("choice@example.com", "Secret123!")
        System.setProperty(ShadowLocationServices.DEVICE_LOCATION, "51.5074,-0.1278")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
        System.clearProperty(ShadowLocationServices.DEVICE_LOCATION)
    }

    @Test
    fun aStoreOfTheListShowsItsAddressHoursAndFacilities() {
        // The only store added, close to the device location set in @Before. Its address, hours
        // and three facilities are checked below.
        server.addStore(store("1002", "Nearest Store", 51.5081, -0.1281, facilities = setOf("collect", "wifi", "disabledAccess"), open = "07:00", close = "19:00"))
        val details = openFirstStoreOfTheList()
        awaitUntil { details.text(StoreViewIds.noteText) == "Nearest Store" }
        // In the details screen the street is in timeText, the city in phoneText, the postcode in
        // nameText, the hours in infoText and the facilities in titleText.
        assertEquals("1 Nearest Store Street", details.text(StoreViewIds.timeText))
        assertEquals("London", details.text(StoreViewIds.phoneText))
        assertEquals("W1 1AA", details.text(StoreViewIds.nameText))
        assertEquals("07:00 - 19:00", details.text(StoreViewIds.infoText))
        // Facilities are shown as readable labels joined by commas, and not in the order given:
        // wifi, given second, comes last.
        assertEquals("Collect, Disabled access, Wi-Fi", details.text(StoreViewIds.titleText))
    }

    @Test
    fun aStoreClosedOnMondaysShowsItsHoursTable() {
        server.addStore(store("1003", "Weekday Store", 51.5081, -0.1281, open = "08:00", close = "18:00", closedOn = setOf("monday")))
        val details = openFirstStoreOfTheList()
        awaitUntil { details.text(StoreViewIds.noteText) == "Weekday Store" }
        // With one weekday closed, infoText and legalText hold the first two rows of the hours
        // table: Closed, then 08:00 - 18:00.
        assertEquals(listOf("Closed", "08:00 - 18:00"), listOf(StoreViewIds.infoText, StoreViewIds.legalText).map { details.text(it) })
        assertEquals(View.VISIBLE, details.findViewById<View>(StoreViewIds.detailTable).visibility)
    }

    /** The stores tab's first store row, tapped: the store details screen it starts. */
    private fun openFirstStoreOfTheList(): StoreDetailsActivity {
        // Home is opened directly on the stores tab through its launcher's intent. The finder
        // fragment is then found inside the nav host.
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app, ViewIds.storesTab))
            .setup().get()
        val finder = awaitFinder(home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager)
        val list = finder.requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        // The first store row sits at adapter position 2, so the wait is for that holder to be
        // bound.
        awaitUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // The tap starts details for a result. Robolectric only records that start, so the test
        // builds the activity from the recorded intent.
        val opened = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(StoreDetailsActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(StoreDetailsActivity::class.java, opened).setup().get()
    }

    @Test
    fun aStoreChosenForAnOrderBecomesTheSelectedStore() {
        server.addShop("2001", "group_a")
        server.addStore(store("2001", "Open Store", 51.5081, -0.1281, open = "00:00", close = "23:59"))
        // A nearby store without collect, which the COLLECT_ONLY finder must leave out.
        server.addStore(store("2002", "No Collect Store", 51.5090, -0.1290, facilities = setOf("wifi")))
        // as the order screens start it: collect stores, to choose one
        val intent = Intent(app, Class.forName("uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderActivity"))
            .putExtra("SELECTION_TYPE", SelectionType.COLLECT_ONLY)
            .putExtra("STORE_FINDER_MODE", StoreFinderMode.SELECT_STORE)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(intent.component!!.let { Class.forName(it.className) } as Class<AppCompatActivity>, intent)
            .setup().get()
        val finder = awaitFinder(activity.supportFragmentManager)
        val list = finder.requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        // Waits until at least one bound row carries textThree; rows without it are not store rows
        // here.
        awaitUntil { (0 until (list.adapter?.itemCount ?: 0)).any { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(StoreViewIds.textThree) != null } }

        // only the collect store is listed, with its status: today's hours
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { list.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { view -> view.findViewById<View>(StoreViewIds.textThree) != null } }
        assertEquals("Open Store", row.findViewById<TextView>(StoreViewIds.labelText).text.toString())
        // textThree shows today's hours. 00:00 - 23:59 keeps the store open at whatever hour the
        // test runs.
        assertEquals("00:00 - 23:59", row.findViewById<TextView>(StoreViewIds.textThree).text.toString())
        row.performClick()
        awaitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Read back through a newly created component, whose repository must report the choice the
        // finder made.
        val selected = DaggerAppComponent.factory().create(app).storeRepository().getCurrentStore()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet()
        assertEquals("2001", selected?.storeId)
    }

    @Test
    fun orderHereStartsAnOrderAtThatStore() {
        server.addShop("3001", "group_a")
        server.addStore(store("3001", "Order Store", 51.5081, -0.1281, open = "00:00", close = "23:59"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app, ViewIds.storesTab))
            .setup().get()
        val finder = awaitFinder(home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager)
        val list = finder.requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        awaitUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Kept whole, so the same intent can be handed back to home together with the details
        // screen's result.
        val opened = shadowOf(home).nextStartedActivityForResult
        val details = Robolectric.buildActivity(StoreDetailsActivity::class.java, opened.intent).setup().get()
        awaitUntil { details.text(StoreViewIds.noteText) == "Order Store" }

        // secondButton is the order-here button on the details screen.
        details.findViewById<View>(StoreViewIds.secondButton).performClick()
        awaitUntil { details.isFinishing }
        assertEquals("3001", DaggerAppComponent.factory().create(app).storeRepository().getCurrentStore()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet()?.storeId)
        // back on home, the order starts on the orders tab
        shadowOf(home).receiveResult(opened.intent, shadowOf(details).resultCode, null)
        // Polls until the nav host's current destination is menuTab.
        awaitUntil { home.findNavController(ViewIds.navHostFragment).currentDestination?.id == ViewIds.menuTab }
    }

    /**
     * Fails if no TextView with this id is in the activity's views.
     */
    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()
}
