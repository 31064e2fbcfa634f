/*
 * Reads whether offers are on from OffersFeatureFlags.
 */
package app.offers.enabled

import app.usecase2.IsOffersEnabledUseCase
import javax.inject.Inject
import offerflags.OffersFeatureFlags

/** Whether offers are on, as the build's offers feature flags say. */
class IsOffersEnabledUseCaseImpl @Inject constructor(
    private val offersFeatureFlags: OffersFeatureFlags,
) : IsOffersEnabledUseCase {

    /**
     * Reads the flag on every call; nothing is cached here.
     */
    override fun execute(): Boolean = offersFeatureFlags.isOffersEnabled
}
