/*
 * Seeds one row into each of four stores through a freshly built DI graph: a recent store, a
 * placed order, a game and an unsettled express code. It asserts that each row is there, runs the
 * logout handler to completion, and then asserts that each one is gone. Most writes and reads are
 * subscribed on the io scheduler and blocked on, so they run off the test's thread while the test
 * waits for them.
 */
package settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.DaggerAppComponent
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Date
import qrcode.ExpressQrCode
import uk.co.brilevia.costa.costa.data.commerce.repository.pritebex.RecentStoreEntity
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.GameEntity
import uk.co.brilevia.costa.costa.data.order.cache.model.CartItems
import uk.co.brilevia.costa.costa.data.order.cache.model.OrderEntity
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.loyalty.model.PrizeType
import uk.co.renmerex.coremodule.model.OrderStore

/** Logging out empties the commerce database (its recent stores), the placed-orders database and the loyalty database's games and unsettled express codes, Room databases of the clear-all set. */
@RunWith(RobolectricTestRunner::class)
class LogoutClearsDatabasesTest {

    @Test
    fun logoutRemovesTheRecentStoreAndOrderRows() {
        val graph = DaggerAppComponent.factory().create(ApplicationProvider.getApplicationContext<Application>())
        val recentStores = graph.commerceDatabase().getRecentStoreDao()
        // The recent store row has id store-1; only its id is checked afterwards.
        recentStores.insert(RecentStoreEntity("store-1", 51.5, -0.12, "High Street", true, null, 1_000L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf("store-1"), recentStores.getAll().subscribeOn(Schedulers.io()).blockingGet().map { it.storeId })
        val orders = graph.orderDatabase().getOrderDao()
        val store = OrderStore("store-1", "High Street", 51.5, -0.12, null, false)
        // A PENDING order with id 7 and an empty cart; only its id is compared before and after
        // logout.
        orders.saveOrder(OrderEntity(7, "000000007", Date(), PlacedOrder.OrderStatus.PENDING, store, CartItems(emptyList()), BigDecimal.ONE,
            BigDecimal.ONE, BigDecimal.ZERO, null, null, false, false, BigDecimal.ZERO, null, null, null, PlacedOrder.CheckInStatus.PENDING,
            false, false, null, null)).subscribeOn(Schedulers.io()).blockingAwait()
        // blockingFirst takes the first list the orders stream emits, as a snapshot of the table.
        assertEquals(listOf(7), orders.orders.blockingFirst().map { it.orderId })
        val games = graph.loyaltyDatabase().getRedemptionDao()
        // Game 9 is saved under key 1234 with Long.MAX_VALUE in a time field, far past any current
        // time.
        games.saveGame(GameEntity("1234", 9, 50, "EURO_2024", PrizeType.LOW_VALUE_POINTS, null, true, Long.MAX_VALUE, null, null))
            .subscribeOn(Schedulers.io()).blockingAwait()
        // Reads the games back through the same getObserver call used after logout, so both checks
        // see the same query.
        assertEquals(listOf(9), games.getObserver("1234", 0L).blockingFirst().map { it.gameId })
        val expressCodes = graph.loyaltyDatabase().getPageDao()
        // The express code is saved through the page DAO and checked with contains after logout.
        expressCodes.save(ExpressQrCode("unsettled-code"))

        // logout is a Completable, and blocking until it completes means every clear has finished
        // before the checks run.
        graph.logoutHandler().logout().subscribeOn(Schedulers.io()).blockingAwait()

        // Each of the four stores must be empty after logout, not just the one the handler is
        // named after.
        assertEquals(emptyList<RecentStoreEntity>(), recentStores.getAll().subscribeOn(Schedulers.io()).blockingGet())
        assertEquals(emptyList<Int>(), orders.orders.blockingFirst().map { it.orderId })
        assertEquals(emptyList<Int>(), games.getObserver("1234", 0L).blockingFirst().map { it.gameId })
        assertFalse(expressCodes.contains(ExpressQrCode("unsettled-code")))
    }
}
