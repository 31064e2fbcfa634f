package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import app.di.providers.OrderFlow
import app.di.providers.PreviousOrderFlowStorage
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

class DeliverySelectionResolver @Inject constructor(
    private val cartStateRepo: CartRepository,
    private val previousOrderFlowStorage: PreviousOrderFlowStorage
) {
    fun resolveSelectionType(): SelectionType = when {

        // A stored OTT order flow wins over whatever the cart says, even when a cart exists.
        previousOrderFlowStorage.getOrderFlow() == OrderFlow.OTT -> {
            SelectionType.OTT_ONLY
        }
        else -> when (val cartState = cartStateRepo.getCurrentCartState()) {
            is CartState.CartCreated -> {
                // Brarevel is checked before CSD, so a cart flagged as both resolves to brarevel.
                when {
                    cartState.cart.brarevel.isBrarevel -> SelectionType.BRAREVEL_ONLY
                    cartState.cart.csd.isCsd -> SelectionType.CSD_ONLY
                    else -> SelectionType.COLLECT_ONLY
                }
            }

            else -> {
                // With no created cart, the previous order flow decides; anything other than
                // brarevel falls back to collect.
                timber.log.Timber.e("Cart not created")

                when (previousOrderFlowStorage.getOrderFlow()) {
                    OrderFlow.COLLECT -> SelectionType.COLLECT_ONLY
                    OrderFlow.BRAREVEL -> SelectionType.BRAREVEL_ONLY
                    else -> SelectionType.COLLECT_ONLY
                }
            }
        }
    }

}
