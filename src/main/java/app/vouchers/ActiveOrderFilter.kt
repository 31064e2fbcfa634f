package app.vouchers

import javax.inject.Inject
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class ActiveOrderFilter @Inject constructor(
    private val isActiveValidOrderInFlightUseCase: OrderEligibilityChecker,
    private val shouldTriggerBannerUseCase: BannerTriggerUseCase
) {

    // Eligible orders are only returned when at least one of them should trigger the banner.
    fun filterActiveOrders(placedOrders: List<PlacedOrder>): List<PlacedOrder> {
        val activeOrders =
            placedOrders.filter(isActiveValidOrderInFlightUseCase::isEligible)
        // A single banner-triggering order causes every eligible order to be returned, including
        // ones that would not trigger the banner themselves.
        return if (activeOrders.any(shouldTriggerBannerUseCase::shouldTriggerBanner)) {
            activeOrders
        } else {
            emptyList()
        }
    }
}
