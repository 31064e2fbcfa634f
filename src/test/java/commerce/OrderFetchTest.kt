package commerce

import account.signIn
import account.startServer
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInOrderItem
import standin.addOrder
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/** The graph's commerce repository reads a signed-in user's order, its history and receipt from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OrderFetchTest {

    @Test
    fun theBoundRepositoryFetchesTheUsersOrder() {
        val server = startServer()
        try {
            server.signIn("ann@example.com", "Secret123!")
            // addOrder returns the new order's id; the repository takes it as a string and reports
            // it back as orderId.
            val id = server.addOrder("ann@example.com", "1042", "High Street", listOf(StandInOrderItem("latte", "Latte", BigDecimal("3.10"), 2)), checkInStatus = "active")
            val repository = DaggerAppComponent.factory().create(ApplicationProvider.getApplicationContext<Application>()).commerceRepository()

            val order = repository.getOrderById(id.toString())
            assertEquals(listOf(id, 2), listOf(order.orderId, order.items.single().quantity))
            assertEquals(listOf("High Street", "6.20"), listOf(order.store.storeName, order.totalPrice.toPlainString()))
            // The history for this user holds only the one order seeded above.
            assertEquals(listOf(id), repository.getOrderHistory(100, 1, "created_at", "DESC").orders.map { it.orderId })
            assertEquals(PlacedOrder.CheckInStatus.COMPLETE, repository.getOrder(id.toString()).checkInStatus)
            // A receipt file is accepted when its text begins with the PDF header %PDF.
            assertTrue(repository.getReceiptFile(order).readText().startsWith("%PDF"))
        } finally {
            server.stop()
        }
    }
}
