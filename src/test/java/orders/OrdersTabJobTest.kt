/*
 * Exercises Home's menu tab under Robolectric against a local server that each test seeds with a
 * store, its store group's categories and products, and sometimes an order. openMenuTab saves the
 * chosen store through a freshly built DI graph on another thread, then launches Home and switches
 * its bottom navigation to the menu tab. laidOutMenuGrid waits for the first pager page's list and
 * lays it out so that its rows exist as views. The tests then check the tab titles and the grid's
 * row order, the error screen and its retry, the footer for the last placed order, and that a
 * rebound product row keeps its loaded picture.
 */
package orders

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Application
import android.os.Looper
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.di.DaggerAppComponent
import app.resources6.ViewIds
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.addCategory
import standin.addMenuProduct
import standin.StandInOrderItem
import standin.addOrder
import standin.addShop
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.model.OrderStore

/** Home's orders tab for a signed-in user with a store chosen: the store's menu from the stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
class OrdersTabJobTest {

    /**
     * JUnit makes one instance per test, so every test starts its own server with an empty
     * catalogue.
     */
    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        // Clears the API base property so no later test inherits this server's address.
        System.clearProperty("app.apiBase")
    }

    @Test
    fun ordersTabShowsTheChosenStoresMenu() {
        server.signIn("menu@example.com", "Secret123!")
        // Store 1042 is tied to store group uk_collect, whose catalogue feeds its menu.
        server.addShop("1042", "uk_collect")
        // Top-level categories are ordered by position; Coffee and Tea name Hot Drinks as their
        // parent, so they become its subcategories.
        server.addCategory("uk_collect", 10, "Hot Drinks", position = 1)
        server.addCategory("uk_collect", 11, "Coffee", parentId = 10, position = 1)
        server.addCategory("uk_collect", 12, "Tea", parentId = 10, position = 2)
        server.addCategory("uk_collect", 20, "Food", position = 2)
        // This category gets no product, so it is expected to yield no tab.
        server.addCategory("uk_collect", 30, "Empty", position = 3)
        // The map is category id to the product's position in that category: Latte is 1 in Hot
        // Drinks but 2 in Coffee, and Flat White is the reverse.
        server.addMenuProduct("uk_collect", "latte", "Latte", BigDecimal("3.10"), mapOf(10L to 1, 11L to 2))
        server.addMenuProduct("uk_collect", "flat-white", "Flat White", BigDecimal("3.20"), mapOf(10L to 2, 11L to 1))
        server.addMenuProduct("uk_collect", "earl-grey", "Earl Grey", BigDecimal("2.40"), mapOf(12L to 1))
        server.addMenuProduct("uk_collect", "toastie", "Ham Toastie", BigDecimal("4.50"), mapOf(20L to 1))
        // This product belongs to another store group, so it must not reach this store's menu.
        server.addMenuProduct("uk_other", "pie", "Pie", BigDecimal("5.00"), mapOf(20L to 1))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val home = openMenuTab("1042", "High Street")
        // Two tabs are expected, Hot Drinks and Food, since Empty has no products.
        awaitUntil { home.findViewById<TabLayout>(R.id.home_tabs)?.tabCount == 2 }
        val tabs = home.findViewById<TabLayout>(R.id.home_tabs)

        // Categories with products become the tabs, in position order; the store's name heads the screen.
        assertEquals(listOf("Hot Drinks", "Food"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("High Street", home.findViewById<TextView>(R.id.caption_text).text.toString())
        // The first page lays the category out by its subcategories, each product at its place there.
        val grid = laidOutMenuGrid(home)
        // A subcategory header row is itself a TextView, a product row holds product_title_text,
        // and the last row holds view_all_content; a row with none of these maps to the string
        // "null".
        val texts = (0 until grid.childCount).map { grid.getChildAt(it) }.map { row ->
            (row as? TextView ?: row.findViewById(R.id.product_title_text) ?: row.findViewById(R.id.view_all_content))?.text.toString()
        }
        // Traced: the Coffee header, then its products by position (Flat White 1, Latte 2), then
        // the Tea header with Earl Grey, then the view-all row.
        assertEquals(listOf("Coffee", "Flat White", "Latte", "Tea", "Earl Grey", app.getString(R.string.menu_view_all)), texts)

        // The account had no cart: the basket icon's spinner stops once the tab has one.
        awaitUntil { home.findViewById<View>(R.id.home_basket_icon).findViewById<View>(R.id.loading_progress).visibility == View.GONE }
    }

    @Test
    fun anEmptyCatalogueShowsTheErrorScreenAndRetryLoadsTheMenu() {
        server.signIn("empty@example.com", "Secret123!")
        server.addShop("2001", "uk_empty")
        // One category and no products at all.
        server.addCategory("uk_empty", 10, "Hot Drinks", position = 1)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val home = openMenuTab("2001", "Station")
        // No products: the menu's load fails and the error screen offers a retry.
        awaitUntil { home.findViewById<View>(R.id.home_action_button)?.visibility == View.VISIBLE }
        // While the error shows, the hint carries the generic error title and the tabs are hidden.
        assertEquals(app.getString(R.string.error_generic_title), home.findViewById<TextView>(R.id.home_hint).text.toString())
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_tabs).visibility)

        // The product is added only after the failure, so only the retry's reload can find it.
        server.addMenuProduct("uk_empty", "mocha", "Mocha", BigDecimal("3.40"), mapOf(10L to 1))
        home.findViewById<View>(R.id.home_action_button).performClick()
        // The retry rebuilt the menu: one tab now, and the retry button hides again.
        awaitUntil { home.findViewById<TabLayout>(R.id.home_tabs).tabCount == 1 }
        assertEquals("Hot Drinks", home.findViewById<TabLayout>(R.id.home_tabs).getTabAt(0)!!.text.toString())
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_action_button).visibility)
    }

    @Test
    fun theLastPlacedOrderShowsInTheFooterAndOpensItsScreen() {
        server.signIn("footer@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        server.addCategory("uk_collect", 10, "Hot Drinks", position = 1)
        server.addMenuProduct("uk_collect", "latte", "Latte", BigDecimal("3.10"), mapOf(10L to 1))
        // The returned id is used to fetch the same order through the app's own repository, so the
        // saved order is in the app's shape.
        val id = server.addOrder("footer@example.com", "1042", "High Street", listOf(StandInOrderItem("latte", "Latte", BigDecimal("3.10"), 1)), status = "complete")
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        // This graph is built from the same Application and is used to write the chosen store and
        // the last order before Home opens.
        val graph = DaggerAppComponent.factory().create(app)
        // The blocking calls run on a single-thread executor, and get() makes the test wait for
        // them.
        val order = Executors.newSingleThreadExecutor().submit<PlacedOrder> {
            graph.storeRepository().saveSelectedStore(OrderStore("1042", "High Street", 51.5, -0.12, false, false)).blockingAwait()
            graph.commerceRepository().getOrderById(id.toString())
        }.get()
        graph.userSessionStore().previousPlacedOrder = order // as the placed-order screen keeps the last order

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup().get()
        // The initial-tab intent opens Home, and setting the selected item switches it to the menu
        // tab.
        home.binding.bottomNavigationView.selectedItemId = ViewIds.menuTab
        // The footer becomes visible once the tab has the last placed order.
        awaitUntil { home.findViewById<View>(R.id.home_footer)?.visibility == View.VISIBLE }
        home.findViewById<View>(R.id.home_button).performClick()

        val placed = shadowOf(home).nextStartedActivity
        assertEquals(PlacedOrderActivity::class.java.name, placed.component?.className)
        // The extras are unparcelled with PlacedOrder's class loader so the order can be read back
        // and compared.
        placed.setExtrasClassLoader(PlacedOrder::class.java.classLoader)
        // The placed-order screen must receive the very order kept in the session, under this key.
        assertEquals(order, placed.getParcelableExtra<PlacedOrder>("uk.co.brilevia.costa.costa.orderSubmittedKey"))
    }

    @Test
    fun aProductRowDrawnAgainKeepsItsLoadedPicture() {
        server.signIn("picture@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        server.addCategory("uk_collect", 10, "Hot Drinks", position = 1)
        // The product's picture address points at the server.
        server.addMenuProduct("uk_collect", "latte", "Latte", BigDecimal("3.10"), mapOf(10L to 1), image = "${server.baseUrl}assets/latte")
        // Puts a body at content/assets/latte on the server before the menu opens, so the picture
        // has something to load.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "content/assets/latte").put("image".toRequestBody()).build()).execute().close()
        val home = openMenuTab("1042", "High Street")
        val grid = laidOutMenuGrid(home)
        // Finds the Latte row among the laid-out rows; first() throws if no row has that title.
        val row = (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.findViewById<TextView>(R.id.product_title_text)?.text == "Latte" }
        val picture = row.findViewById<ImageView>(R.id.product_icon_image)
        awaitUntil { picture.drawable is TransitionDrawable } // the picture faded in over the placeholder

        // The row is drawn again with the same product, as when the menu's list changes around it.
        val loaded = picture.drawable
        // A non-null payload asks for a partial rebind, so the same view holder, and so the same
        // ImageView, is bound again.
        grid.adapter!!.notifyItemChanged(grid.getChildAdapterPosition(row), Unit)
        // Layout runs the pending rebind.
        grid.layout(0, 0, 1080, 4000)
        // assertSame requires the exact drawable object loaded before, not a placeholder or a
        // second load.
        assertSame(loaded, picture.drawable)
    }

    /** Home opened on its orders tab, with the store [storeId] ([storeName]) chosen. */
    private fun openMenuTab(storeId: String, storeName: String): HomeActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        val graph = DaggerAppComponent.factory().create(app)
        // The store is saved and awaited before Home is built, so the tab finds a chosen store on
        // its first load.
        Executors.newSingleThreadExecutor().submit {
            graph.storeRepository().saveSelectedStore(OrderStore(storeId, storeName, 51.5, -0.12, false, false)).blockingAwait()
        }.get()

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup().get()
        home.binding.bottomNavigationView.selectedItemId = ViewIds.menuTab
        return home
    }

    /** The menu's first page, once it lists something, laid out on a 1080 by 4000 screen. */
    private fun laidOutMenuGrid(home: HomeActivity): RecyclerView {
        // awaitView tolerates the pager or its first page not existing yet.
        val grid = awaitView { home.findViewById<ViewPager2>(R.id.home_pager)?.findViewById<RecyclerView>(R.id.recycler_list) }
        awaitUntil { grid.adapter!!.itemCount > 0 }
        // Without a measure and layout, the list would create no child views for the tests to
        // read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        return grid
    }

    /**
     * Polls find until it returns non-null, treating a thrown exception like null. It then drains
     * the main looper so work queued as the view appeared runs before the caller uses it.
     */
    private fun <T> awaitView(find: () -> T?): T {
        var found: T? = null
        // found is a captured var set inside the lambda, so its last value outlives the wait.
        awaitUntil { found = runCatching(find).getOrNull(); found != null }
        shadowOf(Looper.getMainLooper()).idle()
        // The wait ends only on a non-null result, so this never throws.
        return found!!
    }
}
