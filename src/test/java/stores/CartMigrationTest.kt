/*
 * Drives the store finder in select mode against StandInServer to check how a cart follows a
 * change of store group. Setup signs a user in, registers two shops in different groups, and adds
 * one store and two products. Then, on a worker thread, it saves the first store as selected and
 * fills the cart through the app's own repositories. The device location and the location
 * permission are set so the finder lists nearby stores. Each test picks the other store through
 * chooseOtherStore, then reads the outcome from the selected store in the graph and from the cart
 * the server holds.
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
import androidx.fragment.app.DialogFragment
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ShadowLocationServices
import standin.StandInServer
import standin.addProduct
import standin.addShop
import standin.addStore
import standin.carts
import standin.setProductAvailable
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.model.StoreFinderMode

/**
 * A cart in one store's group and another store chosen for the order in the store finder's select
 * mode (as the basket starts it): the cart moves to the new store's group; lines the new store
 * can't serve are reported, and left behind only once the user agrees.
 */
@RunWith(RobolectricTestRunner::class)
class CartMigrationTest {

    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A component created here, separate from any the Application holds. The test reads stores and
     * the cart through it.
     */
    private val graph = DaggerAppComponent.factory().create(app)

    @Before
    fun cartInTheFirstStore() {
        server.signIn("move@example.com", "Secret123!")
        server.addShop("5001", "group_a")
        server.addShop("5002", "group_b")
        server.addStore(store("5002", "Other Store", 51.5081, -0.1281, open = "00:00", close = "23:59"))
        server.addProduct("latte", "Latte", BigDecimal("3.10"))
        server.addProduct("muffin", "Muffin", BigDecimal("2.50"))
        // Run on a single worker thread and awaited with get(), so the blocking calls finish
        // before the test goes on, without running on the test's main thread.
        Executors.newSingleThreadExecutor().submit {
            // Store 5001, of group_a, is selected first. The finder offers 5002, of group_b, so
            // the choice crosses groups.
            graph.storeRepository().saveSelectedStore(OrderStore("5001", "First Store", 51.6, -0.2, false, false)).blockingAwait()
            graph.cartRepository().emptyCart().blockingAwait()
            // One of each product, in this order. The tests compare the server's cart lines
            // against this list.
            listOf("latte", "muffin").forEach { graph.cartRepository().addCartItem(CartItemPayload(it, 1, emptyList(), emptyList())).blockingGet() }
        }.get()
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
    fun choosingAStoreOfAnotherGroupMovesTheCartThere() {
        val finder = chooseOtherStore()
        // Polls until the finder is finishing, which happens once the new store is applied.
        awaitUntil { finder.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(finder).resultCode)
        assertEquals("5002", selectedStoreId())
        // Both lines arrive in the new group's cart, in their original order.
        assertEquals(listOf("latte", "muffin"), server.carts.getValue("move@example.com").lines.map { it.product.sku })
    }

    @Test
    fun unavailableLinesAreReportedAndLeftBehindOnlyOnceAgreed() {
        // Made unavailable before the finder opens, so the migration meets one line it cannot
        // carry.
        server.setProductAvailable("muffin", false)
        val finder = chooseOtherStore()

        // the store change that leaves lines behind asks first, and nothing has moved yet
        var asked: DialogFragment? = null
        awaitUntil {
            // Waits for the dialog's view, not just the fragment, because its texts are read next.
            asked = finder.supportFragmentManager.findFragmentByTag("DestructiveCartMigrationDialog") as DialogFragment?
            asked?.view != null
        }
        assertEquals(app.getString(uk.co.brilevia.costa.costa.R.string.cart_migration_destructive_message),
            asked!!.requireView().findViewById<TextView>(ViewIds.status_first_text).text.toString())
        // Still 5001 while the dialog is showing: the store change waits for the user's answer.
        assertEquals("5001", selectedStoreId())

        // Tapping status_third_text agrees. Afterwards the store changes and only latte remains in
        // the cart.
        asked!!.requireView().findViewById<View>(ViewIds.status_third_text).performClick()
        awaitUntil { finder.isFinishing }
        assertEquals("5002", selectedStoreId())
        assertEquals(listOf("latte"), server.carts.getValue("move@example.com").lines.map { it.product.sku })
    }

    private fun selectedStoreId(): String? =
        graph.storeRepository().getCurrentStore().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet()?.storeId

    private fun chooseOtherStore(): AppCompatActivity {
        // The class is loaded by name. The extras put the finder in collect-only select mode.
        val intent = Intent(app, Class.forName("uk.co.renmerex.storefindermodule.storefinder.presentation.StoreFinderActivity"))
            .putExtra("SELECTION_TYPE", SelectionType.COLLECT_ONLY)
            .putExtra("STORE_FINDER_MODE", StoreFinderMode.SELECT_STORE)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
        val list = awaitFinder(activity.supportFragmentManager).requireView().findViewById<RecyclerView>(StoreViewIds.screenRecyclerView)
        var row: View? = null
        awaitUntil {
            // the list starts with the recent store's section: the new store's row may lie below the fold
            list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
            // A row counts as a store row only if it has a textThree view. The first bound row
            // that has one is chosen, and the rest are passed over.
            row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { view -> view.findViewById<View>(StoreViewIds.textThree) != null } }
            row != null
        }
        row!!.performClick()
        return activity
    }
}
