/*
 * Exercises the basket screen through its views under Robolectric. Each test registers a user,
 * shop 1042 and priced products on the test server, fills the cart through a freshly built app
 * graph, and opens NewBasketActivity. The basket loads asynchronously, so the tests poll with
 * awaitUntil. Rows are read by forcing a measure and layout of the RecyclerView. Changes are
 * confirmed both in the server's stored cart and in the shown total. Moves between the basket,
 * empty and error destinations are read from the nav host's NavController.
 */
package basket

import account.awaitDialog
import account.awaitUntil
import account.message
import account.signIn
import account.startServer
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.basket.model.CartItemPayload
import app.di.DaggerAppComponent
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
import standin.StandInServer
import standin.addProduct
import standin.addShop
import standin.carts
import standin.setProductAvailable
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * The basket's content as NewBasketActivity shows it (its navigation, BasketFragment with the line
 * list, fulfilment and totals) over a cart filled through the graph's cart repository.
 */
@RunWith(RobolectricTestRunner::class)
class BasketContentJobTest {

    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = server.stop()

    /** The cart as the program fills it: the graph's cart repository, in the selected store. */
    private fun fillCart(vararg lines: Pair<String, Int>) {
        val component = DaggerAppComponent.factory().create(app)
        // The blocking Rx calls run on a separate thread, and get() waits for them, so the store
        // and cart are complete before the activity opens.
        Executors.newSingleThreadExecutor().submit {
            component.storeRepository().saveSelectedStore(OrderStore("1042", "High Street", 51.5, -0.12, false, false)).blockingAwait()
            val cart = component.cartRepository()
            // Emptying first leaves the cart with exactly the given lines. With no arguments,
            // fillCart still saves the selected store but leaves the cart empty.
            cart.emptyCart().blockingAwait()
            lines.forEach { (sku, quantity) -> cart.addCartItem(CartItemPayload(sku, quantity, emptyList(), emptyList())).blockingGet() }
        }.get()
    }

    private fun signedInWithProducts() {
        server.signIn("ann@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        server.addProduct("latte", "Latte", BigDecimal("3.10"))
        server.addProduct("muffin", "Muffin", BigDecimal("2.50"))
    }

    private fun opened(): NewBasketActivity =
        Robolectric.buildActivity(NewBasketActivity::class.java, NewBasketActivity.createIntent(app)).setup().get()

    /** The shown lines, laid out: each row's name to the row. */
    private fun NewBasketActivity.rows(): Map<String, View> {
        val list = findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyMap()
        // An explicit measure and layout at 1080 by 4000 px makes the list attach its rows before
        // they are read. Only attached children appear in the returned map.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.basket_item_name).text.toString() }
    }

    private fun NewBasketActivity.text(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

    private fun lines(): Map<String, Int> =
        server.carts.getValue("ann@example.com").lines.associate { it.product.sku to it.quantity }

    @Test
    fun theBasketShowsItsLinesAndTotalAndChangesAQuantityAndRemovesALine() {
        signedInWithProducts()
        fillCart("latte" to 1, "muffin" to 2)
        val basket = opened()

        awaitUntil { basket.rows().keys == setOf("Latte", "Muffin") }
        // One latte at 3.10 plus two muffins at 2.50 gives 3.10 + 5.00 = 8.10. The muffin row
        // shows its line total, 5.00, not the unit price.
        awaitUntil { basket.text(R.id.basket_pricing_total) == "Total £8.10" }
        assertEquals("£5.00", basket.rows().getValue("Muffin").findViewById<TextView>(R.id.basket_item_price).text.toString())
        assertEquals("2", basket.rows().getValue("Muffin").findViewById<TextView>(R.id.basket_item_quantity).text.toString())

        basket.rows().getValue("Muffin").findViewById<View>(R.id.basket_item_increment_quantity).performClick()
        // The server's cart is checked before the total. Three muffins bring the total to 3.10 +
        // 7.50 = 10.60.
        awaitUntil { lines()["muffin"] == 3 }
        awaitUntil { basket.text(R.id.basket_pricing_total) == "Total £10.60" }

        // The last one taken off asks before the line goes.
        basket.rows().getValue("Latte").findViewById<View>(R.id.basket_item_decrement_quantity).performClick()
        (awaitDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After confirming, the latte line is gone from the server, and the total is 3 × 2.50 =
        // 7.50.
        awaitUntil { lines() == mapOf("muffin" to 3) }
        awaitUntil { basket.rows().keys == setOf("Muffin") && basket.text(R.id.basket_pricing_total) == "Total £7.50" }

        // The toolbar's option reads what it opens: the checkout's payment-amount dialog.
        val option = (basket.findViewById<View>(R.id.basket_toolbar_title).parent as Toolbar).menu.findItem(R.id.menuactionsignin)
        // The menu is reached through the Toolbar that contains the title view.
        assertEquals(app.getString(R.string.payment_amount_title), option.title.toString())
        shadowOf(basket).clickMenuItem(R.id.menuactionsignin)
        assertEquals(app.getString(R.string.payment_amount_message), awaitDialog().message)
    }

    @Test
    fun aQuantityRaisedAndLoweredBackAtOnceStaysAsItWas() {
        signedInWithProducts()
        fillCart("latte" to 1, "muffin" to 2)
        val basket = opened()
        // Kept as a lambda because each call lays the rows out again, so the view for a given name
        // is looked up fresh every time.
        val raiseLatte = { basket.rows().getValue("Latte").findViewById<View>(R.id.basket_item_increment_quantity) }
        awaitUntil { basket.rows().keys == setOf("Latte", "Muffin") && raiseLatte().isEnabled }

        // One more muffin and straight back: the other lines wait until the muffin's line settles.
        basket.rows().getValue("Muffin").findViewById<View>(R.id.basket_item_increment_quantity).performClick()
        // While the muffin change is in flight, the latte's increment is disabled. Waiting for
        // that state makes the next click land during the change.
        awaitUntil { !raiseLatte().isEnabled }
        basket.rows().getValue("Muffin").findViewById<View>(R.id.basket_item_decrement_quantity).performClick()
        // Re-enabled means the muffin line has settled.
        awaitUntil { raiseLatte().isEnabled }

        // A later change reaches the cart after the muffin's, which kept its quantity.
        raiseLatte().performClick()
        awaitUntil { lines()["latte"] == 2 }
        assertEquals(2, lines()["muffin"])
        // Two lattes at 3.10 make 6.20, plus two muffins at 2.50 make 5.00, giving 11.20. This
        // shows the muffin stayed at 2.
        awaitUntil { basket.text(R.id.basket_pricing_total) == "Total £11.20" }
        assertEquals("2", basket.rows().getValue("Muffin").findViewById<TextView>(R.id.basket_item_quantity).text.toString())
    }

    private fun NewBasketActivity.destination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.basket_nav_host) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun anEmptyCartShowsTheEmptyBasketWhoseButtonClosesIt() {
        signedInWithProducts()
        fillCart()
        val basket = opened()

        // The store is saved but the cart has no lines, and this routes to the empty-basket
        // destination.
        awaitUntil { basket.destination() == R.id.emptyBasketFragment }
        assertEquals(app.getString(R.string.empty_basket_message), basket.text(R.id.empty_basket_message))
        basket.findViewById<View>(R.id.empty_basket_button).performClick()
        awaitUntil { basket.isFinishing }
    }

    @Test
    fun anUnavailableLineIsMarkedAndTheCheckoutAsksToAmendTheOrder() {
        signedInWithProducts()
        server.setProductAvailable("muffin", false)
        fillCart("latte" to 1, "muffin" to 1)
        val basket = opened()

        awaitUntil { basket.rows().keys == setOf("Latte", "Muffin") }
        awaitUntil { basket.rows().getValue("Muffin").findViewById<View>(R.id.basket_item_unavailable).visibility == View.VISIBLE }
        // An unavailable line hides its price and shows the unavailable marker. An available line
        // keeps the marker gone.
        assertEquals(View.GONE, basket.rows().getValue("Muffin").findViewById<View>(R.id.basket_item_price).visibility)
        assertEquals(View.GONE, basket.rows().getValue("Latte").findViewById<View>(R.id.basket_item_unavailable).visibility)
        // The amend-order text is searched among the checkout button's descendants, so the check
        // does not depend on which child view holds the label.
        awaitUntil { basket.findViewById<View>(R.id.progress_button).findViewsWithText(R.string.checkout_amend_order) }
    }

    private fun View.findViewsWithText(text: Int): Boolean =
        ArrayList<View>().also { findViewsWithText(it, context.getString(text), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun withoutAChosenStoreTheErrorBasketShowsAndItsRetryReadsTheBasketAgain() {
        signedInWithProducts()
        // fillCart is never called in this test, so no selected store has been saved.
        val basket = opened()

        awaitUntil { basket.destination() == R.id.errorBasketFragment }
        assertEquals(app.getString(R.string.basket_error_message), basket.text(R.id.error_basket_message))
        // The listener is added after the error basket is already shown, so only destinations
        // reached through the retry are recorded.
        val shown = mutableListOf<Int>()
        (basket.supportFragmentManager.findFragmentById(R.id.basket_nav_host) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        basket.findViewById<View>(R.id.error_basket_button).performClick()
        // Back to the basket, which reads it again: still no store, so the error basket again.
        awaitUntil { shown.takeLast(2) == listOf(R.id.basketFragment, R.id.errorBasketFragment) }
    }
}
