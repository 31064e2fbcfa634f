/*
 * Builds a machine order request from a ContactlessOrder and posts it to the contactless express
 * API; nothing is caught here, so failures propagate to the caller.
 */
package app.contactless4

import javax.inject.Inject
import app.loyalty.inject.ContactlessExpressApi
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.MachineOrderRequestFactory
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

class SendContactlessOrderUseCase @Inject constructor(
    private val contactlessApi: ContactlessExpressApi,
    private val machineOrderRequestFactory: MachineOrderRequestFactory,
) {
    suspend fun sendOrder(contactlessOrder: ContactlessOrder, token: String) {
        // Loyalty machines get a vend request with the total price, currency and site ID; others
        // get a plain vend with just the audit ID, token and last-drink flags.
        val machineOrderRequest = if (contactlessOrder.machineLoyalty) {
            machineOrderRequestFactory.vendWithAmount(
                amount = contactlessOrder.totalPrice,
                currency = contactlessOrder.machineCurrency,
                param = contactlessOrder.auditId,
                siteId = contactlessOrder.machineSiteId,
                token = token,
                lastDrinkReordered = contactlessOrder.lastDrinkReordered,
                lastDrinkAvailable = contactlessOrder.lastDrinkAvailable
            )
        } else {
            machineOrderRequestFactory.vend(
                param = contactlessOrder.auditId,
                token = token,
                lastDrinkReordered = contactlessOrder.lastDrinkReordered,
                lastDrinkAvailable = contactlessOrder.lastDrinkAvailable
            )
        }
        contactlessApi.placeOrder(machineOrderRequest)
    }
}
