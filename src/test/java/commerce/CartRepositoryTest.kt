package commerce

import account.signIn
import account.startServer
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.basket.model.CartItemPayload
import app.di.DaggerAppComponent
import java.math.BigDecimal
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.addProduct
import standin.addShop
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.model.OrderStore

/** The graph's cart, in the selected store, adds an item on the stand-in server and reads the cart back. */
@RunWith(RobolectricTestRunner::class)
class CartRepositoryTest {

    @Test
    fun theBoundCartAddsAnItemAndReadsTheCartBack() {
        val server = startServer()
        try {
            server.signIn("ann@example.com", "Secret123!")
            server.addShop("1042", "uk_collect")
            server.addProduct("latte", "Latte", BigDecimal("3.10"))
            val component = DaggerAppComponent.factory().create(ApplicationProvider.getApplicationContext<Application>())
            val cart = component.cartRepository()
            // The cart blocks on the network and the store database: off the main thread, as the app calls it.
            val read = Executors.newSingleThreadExecutor().submit<Cart> {
                component.storeRepository().saveSelectedStore(OrderStore("1042", "High Street", 51.5, -0.12, false, false)).blockingAwait()
                // Emptying first leaves the cart with no lines, so the single() reads below can
                // only see the line added next.
                cart.emptyCart().blockingAwait()
                assertEquals("latte", cart.addCartItem(CartItemPayload("latte", 2, emptyList(), emptyList())).blockingGet())
                (cart.getCartFromServer() as CartState.CartCreated).cart
            }.get()
            // Two lattes at 3.10 give 6.20, and toPlainString keeps the two decimal places as
            // written rather than an exponent form.
            assertEquals(listOf("latte", 2, "6.20"), listOf(read.items.single().sku, read.items.single().quantity, read.totalPrice.toPlainString()))
            assertEquals(read, (cart.observeCart().blockingFirst() as CartState.CartCreated).cart)
        } finally {
            // Stopping in finally means a failed assertion still shuts the server down.
            server.stop()
        }
    }
}
