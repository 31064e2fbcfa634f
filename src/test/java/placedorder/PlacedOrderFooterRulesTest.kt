/*
 * Unit test of OrderFooterStateMapper, built on a real CheckInStateMapper whose IsEnabledCheck
 * always returns true, so check-in is never switched off. The order builder varies only the status
 * and one item's SKU. Every other PlacedOrder field is fixed, including an ACTIVE check-in status,
 * so each footer difference comes from the status, the SKU or the two leading booleans passed to
 * createFooterState.
 */
package placedorder

import app.usecase.IsEnabledCheck
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.brilevia.costa.costa.features.placedorder.CheckInStateMapper
import uk.co.brilevia.costa.costa.features.placedorder.CheckInStateMapper.CheckInState
import uk.co.brilevia.costa.costa.features.placedorder.OrderFooterStateMapper
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.model.OrderStore

/** The placed-order footer: check-in while a click-and-serve order is in progress, reorder once it is done. */
class PlacedOrderFooterRulesTest {

    private val mapper = OrderFooterStateMapper(CheckInStateMapper(object : IsEnabledCheck {
        override fun execute() = true
    }))

    /**
     * Builds an order with a single Latte line of quantity one. The store, price and total fields
     * are fixed and never asserted; only the status and the sku take part in the rules under test.
     */
    private fun order(status: PlacedOrder.OrderStatus, sku: String) = PlacedOrder(
        7, "A-7", Date(), status, OrderStore("s1", "High St", 51.5, -0.1, true, false),
        listOf(Cart.Item(1, sku, null, "Latte", BigDecimal.ONE, BigDecimal.ONE, 1, null, null, null, null,
            discountAmount = BigDecimal.ZERO)),
        BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ZERO, null, null, true, true, BigDecimal.ZERO, null, null, null,
        PlacedOrder.CheckInStatus.ACTIVE, true, false, null, null
    )

    @Test
    fun activeCheckInShowsTheCheckInButtonAndAFinishedOrderOffersReorder() {
        // The second boolean differs between calls. Passing true with a PROCESSING order must give
        // ActiveCheckIn(false, true), with collection info shown and the primary directions button
        // hidden.
        val inProgress = mapper.createFooterState(false, true, order(PlacedOrder.OrderStatus.PROCESSING, "sku1"))!!
        assertEquals(CheckInState.ActiveCheckIn(false, true), inProgress.checkInFooterState)
        assertTrue(inProgress.isCollectionInfoVisible)
        assertFalse(inProgress.isPrimaryDirectionsButtonVisible)

        // With false and a COMPLETE order, the same ACTIVE check-in status maps to NoCheckIn, and
        // reorder is offered instead.
        val done = mapper.createFooterState(false, false, order(PlacedOrder.OrderStatus.COMPLETE, "sku1"))!!
        assertEquals(CheckInState.NoCheckIn, done.checkInFooterState)
        assertTrue(done.isReorderButtonVisible)
        // An item without a SKU can't be reordered: directions instead.
        val blank = mapper.createFooterState(false, false, order(PlacedOrder.OrderStatus.COMPLETE, ""))!!
        assertFalse(blank.isReorderButtonVisible)
        assertTrue(blank.isPrimaryDirectionsButtonVisible)
    }
}
