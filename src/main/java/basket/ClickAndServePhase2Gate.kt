package basket

import javax.inject.Inject
import app.basket.BasketState
import app.basket.selectedFulfilmentMethod
import app.usecase.IsEnabledCheck

/**
 * Decides whether the Click & Serve Phase 2 UI should be active for the given
 * [BasketState]. Returns `true` only when the selected fulfilment method is Brarevel
 * and the feature is enabled, otherwise `null`.
 */
internal class ClickAndServePhase2Gate @Inject constructor(
    private val isClickAndServePhase2EnabledUseCase: IsEnabledCheck,
) {
    /**
     * Returns null rather than false when inactive. The feature check runs only for Brarevel,
     * because && short-circuits.
     */
    fun clickAndServePhase2Enabled(basketState: BasketState): Boolean? {
        return if (
            basketState.selectedFulfilmentMethod() is BasketState.FulfilmentMethod.Brarevel &&
            isClickAndServePhase2EnabledUseCase.execute()
        ) {
            true
        } else {
            null
        }
    }
}
