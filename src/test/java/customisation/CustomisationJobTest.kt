package customisation

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import app.resources6.ViewIds
import java.math.BigDecimal
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInExtra
import standin.StandInExtraValue
import standin.StandInServer
import standin.StandInSize
import standin.addCategory
import standin.addMenuProduct
import standin.addProductOptions
import standin.addShop
import standin.carts
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.brilevia.costa.costa.features.customisation.presentation.CustomisationActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.coremodule.model.OrderStore

/** A product tapped in the orders tab opens its customisation; sizes and extras price it, and adding puts it in the cart. */
@RunWith(RobolectricTestRunner::class)
class CustomisationJobTest {

    /**
     * Started once per test instance; stop shuts the server and clears app.apiBase so neither
     * reaches the next test.
     */
    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun aMenuProductIsCustomisedAndAddedToTheCart() {
        server.signIn("custom@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        server.addCategory("uk_collect", 10, "Hot Drinks", position = 1)
        server.addMenuProduct("uk_collect", "latte", "Latte", BigDecimal("3.10"), mapOf(10L to 1), description = "Espresso and steamed milk")
        server.addProductOptions(
            "latte",
            sizes = listOf(StandInSize(10, "Small", BigDecimal("2.80")), StandInSize(11, "Medium", BigDecimal("3.10"), isDefault = true), StandInSize(12, "Large", BigDecimal("3.50"))),
            extras = listOf(
                StandInExtra("501", "Syrup", multiple = false, values = listOf(StandInExtraValue(101, "Vanilla", BigDecimal("0.40")), StandInExtraValue(102, "Caramel", BigDecimal("0.45")))),
                StandInExtra("502", "Extras", multiple = true, values = listOf(StandInExtraValue(201, "Extra shot", BigDecimal("0.50")), StandInExtraValue(202, "Cream", BigDecimal("0.30")))),
            ),
        )
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
        val graph = DaggerAppComponent.factory().create(app)
        // Saving the store blocks, so it runs on a worker thread, and get() waits for it before
        // home opens.
        Executors.newSingleThreadExecutor().submit {
            graph.storeRepository().saveSelectedStore(OrderStore("1042", "High Street", 51.5, -0.12, false, false)).blockingAwait()
        }.get()

        // The orders tab, as OrdersTabJobTest opens it; the product's tile opens its customisation.
        val homeController = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup()
        val home = homeController.get()
        home.binding.bottomNavigationView.selectedItemId = ViewIds.menuTab
        var grid: RecyclerView? = null
        // Polls until the tab's list exists and its adapter has rows; grid is assigned inside the
        // wait so it can be used afterwards.
        awaitUntil { grid = home.findViewById(R.id.recycler_list); (grid?.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out the list at 1080 by 4000 makes it create its child views, which
        // the tile lookup below needs.
        grid!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid!!.layout(0, 0, 1080, 4000)
        (0 until grid!!.childCount).map { grid!!.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.product_title_text)?.text?.toString() == "Latte" }.performClick()
        // peek waits without consuming the intent; the next line then takes it.
        awaitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(CustomisationActivity::class.java.name, intent.component?.className)
        homeController.pause().stop() // the customisation screen covers home

        val screen = Robolectric.buildActivity(CustomisationActivity::class.java, intent).setup().get()
        val price = { screen.findViewById<TextView>(R.id.progress_footer_secondary_text).text.toString() }
        // An empty footer means the product's price has not loaded yet.
        awaitUntil { price().isNotEmpty() }
        // The product with its options; the default size prices it.
        assertEquals("Latte", screen.findViewById<TextView>(R.id.detail_footer_text).text.toString())
        val choices = screen.findViewById<ViewGroup>(R.id.detail_body_layout).allViews().filterIsInstance<CompoundButton>().toList()
        fun option(label: String) = choices.single { it.text.toString() == label }
        // Choices follow layout order: the three sizes, a None entry the server did not send, then
        // the syrup values and the extras.
        assertEquals(listOf("Small", "Medium", "Large", "None", "Vanilla", "Caramel", "Extra shot", "Cream"), choices.map { it.text.toString() })
        assertTrue(option("Medium").isChecked)
        // Medium is the default size, so its 3.10 is the starting price.
        assertEquals("£3.10", price())

        // A size sets the price; an extra of each kind adds its own.
        option("Large").performClick()
        // Large sets 3.50; Vanilla at 0.40 makes 3.90, and an extra shot at 0.50 makes 4.40.
        awaitUntil { price() == "£3.50" }
        option("Vanilla").performClick()
        awaitUntil { price() == "£3.90" }
        option("Extra shot").performClick()
        awaitUntil { price() == "£4.40" }
        // The extra group marked multiple shows checkboxes, and the single one shows radio
        // buttons.
        assertTrue(option("Extra shot") is CheckBox && option("Vanilla") is RadioButton)

        // Adding puts the line in the cart with its options and price, and the screen closes.
        screen.findViewById<View>(R.id.progress_footer_action_button).performClick()
        awaitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The two activities are built separately, so the screen's result is delivered to home by
        // hand, with the same intent and result data.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        val banner = home.findViewById<TextView>(ViewIds.home_subtitle) // the orders tab's banner
        assertEquals(View.VISIBLE to app.getString(R.string.orders_item_added), banner.visibility to banner.text.toString())
        // Home is brought back to the foreground, as it would be once the covering screen closes.
        homeController.restart().start().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The server's cart for this user must hold exactly one line.
        val line = server.carts.getValue("custom@example.com").lines.single()
        assertEquals(listOf("latte", 1, BigDecimal("4.40")), listOf(line.product.sku, line.quantity, line.product.price))
        // The options sent with the line: 12 is Large's id, 101 is Vanilla under 501 and 201 is
        // the extra shot under 502.
        assertEquals(setOf("93" to "12", "501" to "101", "502" to "201"), line.options.toSet())
        // Read off the main thread, the cart repository's server copy reports the same sku and
        // 4.40.
        val cart = Executors.newSingleThreadExecutor().submit<CartState> { graph.cartRepository().getCartFromServer() }.get()
        val item = (cart as CartState.CartCreated).cart!!.items.single()
        assertEquals(listOf("latte", BigDecimal("4.40")), listOf(item.sku, item.price))
    }

    /**
     * Pre-order, depth first: each child comes before its own descendants, so the sequence keeps
     * layout order.
     */
    private fun ViewGroup.allViews(): Sequence<View> =
        (0 until childCount).asSequence().map { getChildAt(it) }.flatMap { child -> sequenceOf(child) + ((child as? ViewGroup)?.allViews() ?: emptySequence()) }
}
