/*
 * Activates an interactive promotion the user has not opted into by calling dismissPromotion and
 * returning a copy marked as opted in, or null if the call throws.
 */
package app.offers.usecase

import app.obnotia.ObnoTiaApi
import logging.Logger
import uk.co.renmerex.coremodule.obnotia.model.PromotionResponse

class PromotionActivationUseCase(private val obnoTiaApi: ObnoTiaApi) {
    suspend fun execute(response: PromotionResponse): PromotionResponse? {
        // optedIn may be null; null and false both mean not opted in, so only true skips the call.
        return if (response.interactive && response.optedIn != true) {
            try {
                obnoTiaApi.dismissPromotion(response.promoId)
                response.copy(optedIn = true)
            } catch (e: Exception) {
                // A failure is logged and yields null, so callers must handle a missing result.
                Logger.log.error(e, "The promotion [${response.promoId}] can't be activated")
                null
            }
        } else {
            response
        }
    }
}
