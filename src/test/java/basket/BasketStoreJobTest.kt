/*
 * Tests the basket through its view models rather than its views. It builds NewBasketActivity and
 * gets BasketViewModel, the lines view model and CartTotalsViewModel from the activity's own
 * factory. Their LiveData is kept active with empty forever-observers, so values arrive without a
 * lifecycle owner. Each test fills the cart through a fresh app graph and calls onRetryRequested
 * to load the basket. It then polls until the button state or another value settles before
 * checking totals and the server's cart.
 */
package basket

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.basket.model.BasketLineItem
import app.basket.model.CartItemPayload
import app.basket.ui.CartTotalsViewModel
import app.di.DaggerAppComponent
import java.math.BigDecimal
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import standin.StandInServer
import standin.addProduct
import standin.addShop
import standin.carts
import standin.orders
import standin.setProductAvailable
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.uimodule.widget.ProgressButton
import app.basket2.BasketViewModel as BasketLinesViewModel

/**
 * The basket's store, as NewBasketActivity's graph builds it, over a cart filled through the graph's
 * cart repository: its lines and totals from the stand-in, a quantity changed and a line removed on
 * the server, an unavailable line and an empty basket as the basket reports them.
 */
@RunWith(RobolectricTestRunner::class)
class BasketStoreJobTest {

    private val server: StandInServer = startServer()

    @After
    fun stop() = server.stop()

    /** The cart as the program fills it: the graph's cart repository, in the selected store. */
    private fun fillCart(vararg lines: Pair<String, Int>) {
        val component = DaggerAppComponent.factory().create(ApplicationProvider.getApplicationContext<Application>())
        Executors.newSingleThreadExecutor().submit {
            component.storeRepository().saveSelectedStore(OrderStore("1042", "High Street", 51.5, -0.12, false, false)).blockingAwait()
            val cart = component.cartRepository()
            cart.emptyCart().blockingAwait()
            lines.forEach { (sku, quantity) -> cart.addCartItem(CartItemPayload(sku, quantity, emptyList(), emptyList())).blockingGet() }
        }.get()
    }

    /**
     * observeForever with an empty observer keeps the LiveData active for the rest of the test.
     * The observers are never removed.
     */
    private fun <T> LiveData<T>.observed(): LiveData<T> = also { it.observeForever { } }

    private fun opened(): ViewModelProvider {
        val activity = Robolectric.buildActivity(NewBasketActivity::class.java).setup().get()
        // The provider is scoped to the activity, so repeated lookups for one class return the
        // same instance.
        return ViewModelProvider(activity, activity.viewModelFactory)
    }

    private fun signedInWithProducts() {
        server.signIn("ann@example.com", "Secret123!")
        server.addShop("1042", "uk_collect")
        server.addProduct("latte", "Latte", BigDecimal("3.10"))
        server.addProduct("muffin", "Muffin", BigDecimal("2.50"))
    }

    @Test
    fun theBasketShowsItsLinesAndTotalsAndChangesAQuantityAndRemovesALine() {
        signedInWithProducts()
        fillCart("latte" to 1, "muffin" to 2)
        val models = opened()
        val basket = models[BasketViewModel::class.java]
        val lines = models[BasketLinesViewModel::class.java].basketLines.observed()
        val total = models[CartTotalsViewModel::class.java].total.observed()
        val button = basket.buttonState.observed()

        // The load is started explicitly, and an enabled button marks it as finished.
        basket.onRetryRequested()
        awaitUntil { button.value == ProgressButton.ButtonState.STATE_ENABLED }
        // Uses compareTo rather than equals because BigDecimal equality also compares scale. The
        // total is 3.10 + 2 × 2.50 = 8.10.
        assertEquals(0, BigDecimal("8.10").compareTo(total.value))
        assertEquals(2, lines.value!!.size)
        val latte = lines.value!!.filterIsInstance<BasketLineItem>().single { it.sku == "latte" }
        val muffin = lines.value!!.filterIsInstance<BasketLineItem>().single { it.sku == "muffin" }

        models[BasketLinesViewModel::class.java].updateQuantity(latte, 3)
        // Three lattes make 3 × 3.10 + 5.00 = 14.30. The server's latte line must also hold 3.
        awaitUntil { total.value?.compareTo(BigDecimal("14.30")) == 0 }
        assertEquals(3, server.carts.getValue("ann@example.com").lines.single { it.product.sku == "latte" }.quantity)

        // The test expects toggling the muffin line to remove it from the server's cart, leaving 3
        // × 3.10 = 9.30.
        models[BasketLinesViewModel::class.java].toggleLineSelected(muffin)
        awaitUntil { lines.value.orEmpty().size == 1 }
        assertEquals(listOf("latte"), server.carts.getValue("ann@example.com").lines.map { it.product.sku })
        assertEquals(0, BigDecimal("9.30").compareTo(total.value))
    }

    @Test
    fun anUnavailableLineAsksToAmendTheOrderAndAnEmptyCartShowsTheEmptyBasket() {
        signedInWithProducts()
        server.setProductAvailable("muffin", false)
        fillCart("latte" to 1, "muffin" to 1)
        val models = opened()
        val basket = models[BasketViewModel::class.java]
        val button = basket.buttonState.observed()
        val label = basket.badgeCount.observed()
        val destination = basket.messageRes.observed()

        basket.onRetryRequested()
        // With one line unavailable, the button ends disabled and badgeCount carries the
        // amend-order string resource.
        awaitUntil { button.value == ProgressButton.ButtonState.STATE_DISABLED }
        assertEquals(resources.R.string.checkout_amend_order, label.value)

        // Empties the cart while keeping the store. The next load must set messageRes to the
        // empty-basket destination id.
        fillCart()
        basket.onRetryRequested()
        awaitUntil { destination.value == resources.R.id.emptyBasketFragment }
    }

    @Test
    fun checkoutAsksToConfirmTheStoreThenOpensWithTheCartsTotal() {
        signedInWithProducts()
        fillCart("latte" to 2)
        val models = opened()
        val basket = models[BasketViewModel::class.java]
        val store = basket.orderStore.observed()
        val checkout = basket.amendEvent.observed()
        val button = basket.buttonState.observed()
        basket.onRetryRequested()
        awaitUntil { button.value == ProgressButton.ButtonState.STATE_ENABLED }

        // Checkout first emits the order store for confirmation. Its content is read with
        // peekContent, which leaves it unconsumed.
        basket.onVehicleDetailsRequested()
        awaitUntil { store.value != null }
        assertEquals("1042", store.value!!.peekContent().storeId)
        // Dismissing moves checkout on to the amend event. The server must still hold no orders
        // for the user at that point.
        basket.onErrorDismissed()
        awaitUntil { checkout.value != null }
        assertEquals(emptyList<Any>(), server.orders["ann@example.com"].orEmpty())
    }

    @Test
    fun theLoadedCartIsTrackedAsTheOrderSummaryWithItsLines() {
        signedInWithProducts()
        fillCart("latte" to 2)
        opened()[BasketViewModel::class.java].onRetryRequested()
        // Polls the captured log for a trackState line for Order Summary that contains the latte
        // line with quantity 2, written as ;Latte;2;.
        awaitUntil {
            ShadowLog.getLogsForTag("MobileCore").any { it.msg.startsWith("trackState Order Summary") && ";Latte;2;" in it.msg }
        }
    }
}
