/*
 * End-to-end Robolectric test of reorder. The server is seeded with a shop, a product and a
 * completed order for the account. The order is loaded through the repository of a Dagger
 * component built from the real factory, and the placed-order activity is built from it. The test
 * waits for the reorder control, clicks it, waits for the next activity start, then checks both
 * the screen that started and the cart the server now holds for the user.
 */
package placedorder

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInOrderItem
import standin.addOrder
import standin.addProduct
import standin.addShop
import standin.carts
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity

/** A completed order's placed-order screen orders it again: its lines become the cart on the stand-in and the basket opens. */
@RunWith(RobolectricTestRunner::class)
class ReorderJobTest {

    @Test
    fun reorderFillsTheCartWithTheOrdersLinesAndOpensTheBasket() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val server = startServer()
        try {
            server.signIn("ann@example.com", "Secret123!")
            // The shop id and the product SKU and price match those of the order line added below.
            server.addShop("1042", "uk_collect")
            server.addProduct("latte", "Latte", BigDecimal("3.10"))
            val id = server.addOrder("ann@example.com", "1042", "High Street", listOf(StandInOrderItem("latte", "Latte", BigDecimal("3.10"), 2)), status = "complete")
            val order = DaggerAppComponent.factory().create(app).commerceRepository().getOrderById(id.toString())
            shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no browser here
            val placed = Robolectric.buildActivity(PlacedOrderActivity::class.java, PlacedOrderActivity.create(app, order, false)).setup().get()

            // The control is awaited until it is shown, not just present in the layout, before it
            // is clicked.
            awaitUntil { placed.findViewById<View>(R.id.po_reorder).isShown }
            placed.findViewById<View>(R.id.po_reorder).performClick()
            // Peeking leaves the started intent queued, so the next line can still take it with
            // nextStartedActivity.
            awaitUntil { shadowOf(placed).peekNextStartedActivity() != null }
            assertEquals(NewBasketActivity::class.java.name, shadowOf(placed).nextStartedActivity.component!!.className)
            // getValue throws if the server has no cart for the user. The cart must hold exactly
            // one line: the order's SKU with its original quantity of 2.
            assertEquals(listOf("latte" to 2), server.carts.getValue("ann@example.com").lines.map { it.product.sku to it.quantity })
        } finally {
            server.stop()
        }
    }
}
