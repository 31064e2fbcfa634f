/*
 * Runs order to table end to end. The test seeds a shop, a store, a product and a remote
 * configuration listing two tables for the store. It builds and injects the graph, activates that
 * configuration, and stores the store code as an order-to-table link would. OttActivity is then
 * driven through its overview, the table list, the chosen table's heading, the Change action and a
 * Google Pay checkout. Finally, the server's recorded order must carry table 11.
 */
package ott

import account.signIn
import account.startServer
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.basket.model.CartItemPayload
import app.di.DaggerAppComponent
import app.splash.Destination
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import routes.awaitShown
import routes.routedIntent
import standin.StandInServer
import standin.addProduct
import standin.addShop
import standin.addStore
import standin.orders
import stores.awaitUntil
import stores.store
import uk.co.brilevia.costa.costa.MainApplication
import uk.co.brilevia.costa.costa.features.ordertotable.OttActivity
import uk.co.brilevia.costa.costa.features.ordertotable.selecttable.OttSelectTableActivity
import uk.co.brilevia.costa.costa.features.overview.OverviewFragment

/**
 * Order to table, under the real Application and graph, as the router opens it for a link that kept the table's
 * store: the order is prepared (the store chosen, an eat-in cart, the flow recorded), the overview leads to the store's
 * tables (the remote configuration's), the chosen table heads the menu, whose Change opens the table list again, and
 * the order placed from the basket carries the table's number.
 */
@RunWith(RobolectricTestRunner::class)
class OrderToTableJobTest {

    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun aChosenTableHeadsTheMenuAndReachesThePlacedOrder() {
        server.signIn("table@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        server.addStore(store("1042", "High Street", 51.5081, -0.1281))
        server.addProduct("latte", "Latte", BigDecimal("3.10"))
        // Store 1042 gets tables 4 and 11. Only 11 is chosen below, so the final number shows
        // which row was tapped.
        server.putRemoteConfig(
            """{"ott_stores_list":{"stores":[{"storeId":"1042","storeName":"High Street","tables":""" +
                """[{"number":4,"location":"By the window"},{"number":11,"location":"Upstairs"}]}]}}"""
        )
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        val component = DaggerAppComponent.factory().create(app).also { it.inject(app as MainApplication) }
        // Tasks.await must not run on the main thread, hence the executor. get() blocks until the
        // configuration is fetched and active, before OttActivity reads its tables.
        Executors.newSingleThreadExecutor().submit { Tasks.await(FirebaseRemoteConfig.getInstance().fetchAndActivate()) }.get()
        component.ottStorage().collectStoreCode = "1042" // what the order-to-table link keeps

        // Started with the intent the router builds for the register destination.
        val ott = Robolectric.buildActivity(OttActivity::class.java, routedIntent(Destination.RegisterDestination)).setup().get()
        shadowOf(ott).clearNextStartedActivities() // Home, started beneath it
        // The overview sits in a child fragment manager, so the children of every top-level
        // fragment are searched.
        awaitUntil { ott.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is OverviewFragment } }
        ott.onOverviewButtonClicked() // the overview's (Compose) button's callback
        awaitShown(ott) { it.containsAll(listOf("By the window", "Upstairs")) }
        // The clickable row holding Upstairs belongs to table 11.
        rowShowing(ott.window.decorView, "Upstairs")!!.performClick()
        awaitShown(ott) { "Table 11" in it }

        // The menu's Change opens the table list; its basket places the order.
        ott.findViewById<View>(R.id.home_content).performClick()
        // Runs the click's work so the table-list intent is recorded before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OttSelectTableActivity::class.java.name, shadowOf(ott).nextStartedActivity.component!!.className)
        // The latte goes straight into the cart through the repository, so the basket has an item
        // without going through the menu's product screens.
        Executors.newSingleThreadExecutor().submit {
            component.cartRepository().addCartItem(CartItemPayload("latte", 1, emptyList(), emptyList())).blockingGet()
        }.get()
        placeOrderWithGooglePay(ott)

        // getValue throws if the server recorded no orders for the account, and single fails
        // unless exactly one order was placed.
        assertEquals(11, server.orders.getValue("table@example.com").single().tableNumber)
    }

    /**
     * Uploads the JSON that the remote configuration fetch returns.
     */
    private fun StandInServer.putRemoteConfig(json: String) {
        okhttp3.OkHttpClient().newCall(
            okhttp3.Request.Builder().url(baseUrl + "remote-config")
                .put(okhttp3.RequestBody.create(null, json)).build()
        ).execute().close()
    }

    /** The clickable row whose texts include [text]. */
    private fun rowShowing(view: View, text: String): View? {
        // Depth-first: returns the first clickable view whose visible texts include the text,
        // checking a view before its children.
        if (view.isClickable && routes.visibleTexts(view).contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) rowShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
