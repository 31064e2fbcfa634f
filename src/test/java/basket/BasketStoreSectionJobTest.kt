/*
 * Follows the basket's store section from the basket into the store finder and back. The test
 * registers shops 1042 and 2001, adds a store record for 2001, and fills a cart in store 1042
 * through a fresh graph. It grants fine location and sets the
 * ShadowLocationServices.DEVICE_LOCATION property, which the teardown clears. Once the basket
 * shows the first store, the change action's intent builds the finder and a store row is tapped.
 * Pausing and resuming the basket makes it show the newly chosen store.
 */
package basket

import account.signIn
import account.startServer
import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.basket.model.CartItemPayload
import app.di.DaggerAppComponent
import app.resources.ids.ViewIds as StoreViewIds
import java.math.BigDecimal
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R
import standin.ShadowLocationServices
import standin.StandInServer
import standin.addProduct
import standin.addShop
import standin.addStore
import stores.awaitFinder
import stores.awaitUntil
import stores.store
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

/** The basket's store section (BasketStoreFragment): the order's store, and another chosen through its change action. */
@RunWith(RobolectricTestRunner::class)
class BasketStoreSectionJobTest {

    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ShadowLocationServices.DEVICE_LOCATION)
    }

    @Test
    fun theBasketShowsItsStoreAndItsChangeActionChoosesAnotherInTheStoreFinder() {
        server.signIn("sam@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        server.addShop("2001", "uk_collect")
        server.addStore(store("2001", "Other Store", 51.5081, -0.1281))
        server.addProduct("latte", "Latte", BigDecimal("3.10"))
        val graph = DaggerAppComponent.factory().create(app)
        // The blocking repository calls run on a separate thread, and get() waits for them, so the
        // store and cart are saved before the activity is built.
        Executors.newSingleThreadExecutor().submit {
            graph.storeRepository().saveSelectedStore(OrderStore("1042", "High Street", 51.5, -0.12, false, false)).blockingAwait()
            graph.cartRepository().emptyCart().blockingAwait()
            graph.cartRepository().addCartItem(CartItemPayload("latte", 1, emptyList(), emptyList())).blockingGet()
        }.get()
        // The device position is set close to the coordinates given for store 2001.
        System.setProperty(ShadowLocationServices.DEVICE_LOCATION, "51.5074,-0.1278")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here

        val opened = Robolectric.buildActivity(NewBasketActivity::class.java, NewBasketActivity.createIntent(app)).setup()
        val basket = opened.get()
        awaitUntil { basket.findViewById<TextView>(R.id.basket_store_name)?.text?.toString() == "High Street" }
        // no pre-order time chosen: no ready time
        assertEquals(View.GONE, basket.findViewById<View>(R.id.basket_ready_time).visibility)

        basket.findViewById<View>(R.id.basket_change_store).performClick()
        val intent = shadowOf(basket).nextStartedActivity
        // The change action opens the finder for collection only. The finder class is taken from
        // the intent's component rather than named in the test.
        assertEquals(SelectionType.COLLECT_ONLY, intent.getSerializableExtra("SELECTION_TYPE"))
        @Suppress("UNCHECKED_CAST")
        val finder = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
        // awaitFinder is expected to return the finder's fragment once it exists in the fragment
        // manager, and its list is looked up in that fragment's view.
        val list = awaitFinder(finder.supportFragmentManager).requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        var row: View? = null
        awaitUntil {
            // Scrolls to the last position, then scans every adapter position for a bound row
            // containing the textThree view. The scan repeats until such a row is bound.
            list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
            row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { view -> view.findViewById<View>(StoreViewIds.textThree) != null } }
            row != null
        }
        row!!.performClick()
        awaitUntil { finder.isFinishing }

        // back in the basket, which reads its store again
        opened.pause().resume()
        // Other Store is the name given to store 2001, so it appearing here shows the basket
        // picked up the finder's choice.
        awaitUntil { basket.findViewById<TextView>(R.id.basket_store_name).text.toString() == "Other Store" }
    }
}
