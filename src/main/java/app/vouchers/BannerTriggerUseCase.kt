package app.vouchers

import javax.inject.Inject
import app.usecase.IsEnabledCheck
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class BannerTriggerUseCase @Inject constructor(private val isClickAndServePhase2EnabledUseCase: IsEnabledCheck) {

    /**
     * Brarevel orders trigger the banner only while the phase 2 flag is enabled; a required time,
     * the CSD flag or a table order triggers it on its own.
     */
    fun shouldTriggerBanner(placedOrder: PlacedOrder): Boolean =
        placedOrder.hasRequiredFor ||
                placedOrder.isBrarevel && isClickAndServePhase2EnabledUseCase.execute() ||
                placedOrder.isCsd || placedOrder.isTableOrder
}
