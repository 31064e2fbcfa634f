/*
 * Turns the cart's resolved selection type into the next orders action; it uses the same resolver
 * that the header mapping uses.
 */
package uk.co.brilevia.costa.costa.features.home.orders

import app.cart2.DeliverySelectionResolver
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

class OrderTypeMapper(
    private val getStoreSelectionTypeForCartUseCase: DeliverySelectionResolver
) {
    @Suppress("ComplexMethod")
    fun getOrderType(): OrdersViewModel.OrdersViewAction {
        // This when is an expression with no else, so a new SelectionType value will not compile
        // until it is mapped here.
        return when (val selectionType = getStoreSelectionTypeForCartUseCase.resolveSelectionType()) {
            SelectionType.CSD_ONLY -> {
                OrdersViewModel.OrdersViewAction.OpenCheckout
            }

            SelectionType.OTT_ONLY -> {
                OrdersViewModel.OrdersViewAction.OpenProductSearch
            }

            SelectionType.COLLECT_ONLY,
            SelectionType.BRAREVEL_ONLY,
            SelectionType.ALL, -> {
                OrdersViewModel.OrdersViewAction.GoToSelectStoreScreen(
                    selectionType
                )
            }
        }
    }
}
