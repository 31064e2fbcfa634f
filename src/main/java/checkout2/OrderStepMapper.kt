package checkout2

import javax.inject.Inject
import app.basket.BasketState
import app.basket.isUnavailableOrRestricted
import app.mapping.Mapper
import basket.BasketValidator

class OrderStepMapper @Inject constructor() : Mapper<BasketState, OrderStep> {
    override fun map(value: BasketState): OrderStep =
        when {
            // Loading wins over every other state, so a locked basket never shows a checkout
            // action.
            value.lock != null || value.isLoading -> OrderStep.LOADING
            // Checked before availability, so a basket missing its vehicle details goes to
            // vehicle details even if restricted items remain.
            BasketValidator.isMissingVehicleDetails(value) -> OrderStep.ADD_VEHICLE_DETAILS
            value.isUnavailableOrRestricted() -> OrderStep.AMEND_ORDER
            else -> OrderStep.CHECKOUT
        }
}
