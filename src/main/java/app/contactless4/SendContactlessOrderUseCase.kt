package app.contactless4

import app.loyalty.inject.ContactlessExpressApi
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.MachineOrderRequestFactory
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

class SendContactlessOrderUseCase(
    private val contactlessApi: ContactlessExpressApi,
    private val machineOrderRequestFactory: MachineOrderRequestFactory,
) {
    suspend fun sendOrder(contactlessOrder: ContactlessOrder, token: String) {
        // Loyalty machines also need the price, currency and site id; the plain request carries
        // only the audit id, token and last-drink data.
        val machineOrderRequest = if (contactlessOrder.machineLoyalty) {
            machineOrderRequestFactory.createLoyaltyOrderRequest(
                organisationValue = contactlessOrder.totalPrice,
                transactionCurrency = contactlessOrder.machineCurrency,
                auditId = contactlessOrder.auditId,
                machineId = contactlessOrder.machineSiteId,
                authCode = token,
                lastOrderDrinkId = contactlessOrder.lastDrinkReordered,
                lastOrderDrinkIds = contactlessOrder.lastDrinkAvailable
            )
        } else {
            machineOrderRequestFactory.createOrderRequest(
                auditId = contactlessOrder.auditId,
                authCode = token,
                lastOrderDrinkId = contactlessOrder.lastDrinkReordered,
                lastOrderDrinkIds = contactlessOrder.lastDrinkAvailable
            )
        }
        // Any failure from the API propagates to the caller, which treats it as a send error.
        contactlessApi.placeOrder(machineOrderRequest)
    }
}
