/*
 * Fetches a contactless machine's menu and posts machine orders through the contactless service.
 * Every call carries the device info's sensor and emulator header values. A failed response, or a
 * menu response with no body, goes to one helper. That helper throws whatever the response
 * exception mapper builds, reading error bodies as ErrorResponse and passing the payments error
 * mapper as its way to get an API exception.
 */
package app.contactless.data

import app.device.EmulatorAwareDeviceInfo
import app.express.mapping.ExpressMachineDataMapper
import app.contactless3.ContactlessExpressApi as ContactlessService
import app.loyalty.inject.ContactlessExpressApi
import javax.inject.Inject
import app.payment3.PaymentsExceptionMapper
import akamai.errors.ResponseExceptionMapper
import retrofit2.Response
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.MachineOrderRequest
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ErrorResponse
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData

class ContactlessApiImpl @Inject constructor(
        private val contactlessService: ContactlessService,
        private val botManager: EmulatorAwareDeviceInfo,
        private val contactlessResponseToExpressMachineDataMappper: ExpressMachineDataMapper,
        private val handleApiError: ResponseExceptionMapper,
        private val paymentsErrorMapper: PaymentsExceptionMapper
) : ContactlessExpressApi {


    /**
     * Returns the mapped menu only when the response is successful and has a body; otherwise it
     * throws.
     */
    override suspend fun fetchMachineData(token: String): ExpressMachineData {
        val response = contactlessService.getMachineMenu(
                sensorData = botManager.sensorData2,
                emulatorData = botManager.headerValue,
                token = token
        )
        if(!response.isSuccessful) throwApiError(response)
        // A successful response whose body is null still throws here, so callers never receive an
        // empty menu.
        return response.body()?.let(contactlessResponseToExpressMachineDataMappper::map) ?:
                throwApiError(response)
    }

    override suspend fun placeOrder(request: MachineOrderRequest) {
        val response = contactlessService.postMachineOrder(
                sensorData = botManager.sensorData2,
                emulatorData = botManager.headerValue,
                request = request
        )
        // On success the response body is ignored and the call simply returns.
        if(!response.isSuccessful) throwApiError(response)
    }

    /**
     * Returns Nothing because it always throws, which lets it stand on the right of the elvis
     * operator in fetchMachineData.
     */
    private fun<T> throwApiError(response: Response<T>): Nothing {
        throw handleApiError.toException(
            response = response,
            errorClass = ErrorResponse::class.java,
            tryGetApiException = paymentsErrorMapper::map
        )
    }

}
