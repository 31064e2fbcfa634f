/*
 * Sends a hold command for the machine tied to a token, with the factory building the request that
 * is placed as an order.
 */
package app.contactless.express

import app.loyalty.inject.ContactlessExpressApi
import javax.inject.Inject
import logging.Logger
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.MachineOrderRequestFactory

class SendMachineHoldCommandUseCase @Inject constructor(
    private val contactlessApi: ContactlessExpressApi,
    private val factory: MachineOrderRequestFactory,
) {
    suspend fun execute(
        token: String,
    ) {
        // Any Exception from building or sending is logged and swallowed, so none reaches the
        // caller.
        try {
            val newOrderRequest = factory.hold(token)
            contactlessApi.placeOrder(newOrderRequest)
        } catch (e: Exception) {
            Logger.instance.logError(e, "Fail to update the state of the Express machine")
        }
    }
}
