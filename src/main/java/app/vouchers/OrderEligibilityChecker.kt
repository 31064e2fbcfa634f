package app.vouchers

import javax.inject.Inject
import app.usecase.IsEnabledCheck
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class OrderEligibilityChecker @Inject constructor(
    private val isInFlightOrderActiveUseCase: InFlightOrderStatusUseCase,
    private val isClickAndServePhase2EnabledUseCase: IsEnabledCheck
) {

    /**
     * Eat-in orders are eligible only at a table, and brarevel orders only while the phase 2 flag
     * is enabled; every order must also be in progress and active.
     */
    fun isEligible(placedOrder: PlacedOrder): Boolean =
        placedOrder.isInProgress &&
                (!placedOrder.isEatIn || placedOrder.isTableOrder) &&
                (!placedOrder.isBrarevel || isClickAndServePhase2EnabledUseCase.execute()) &&
                isInFlightOrderActiveUseCase.isOrderActive(placedOrder)
}
