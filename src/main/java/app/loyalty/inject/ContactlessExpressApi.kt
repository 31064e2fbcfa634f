/*
 * Both calls suspend, so they must run inside a coroutine. placeOrder returns nothing, so a failed
 * order can show only as a thrown exception.
 */
package app.loyalty.inject

import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.MachineOrderRequest
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData

/** The contactless express machines' service: a machine's menu for a scanned token, and the commands sent to it. */
interface ContactlessExpressApi {
    suspend fun fetchMachineData(token: String): ExpressMachineData

    suspend fun placeOrder(request: MachineOrderRequest)
}
