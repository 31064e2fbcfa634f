/*
 * Implements the rewards API over the Retrofit service, turning each non-successful HTTP response
 * into an exception through the injected mapper. Calls that return data also treat a missing body
 * as an error, while calls without data only check the status. The voucher accept and share calls
 * first read two values from the device info object and send them as request headers. The voucher
 * query derives its expiry cutoff from the London-zoned clock.
 */
package app.offers3

import app.device.EmulatorAwareDeviceInfo
import app.obnotia.ObnoTiaApi
import akamai.errors.ResponseExceptionMapper
import app.timeprovider.TimeProvider
import obnotia.mapper.ObnoTiaErrorMapper
import retrofit2.Response
import uk.co.renmerex.coremodule.obnotia.model.AcceptVoucherRequestBody
import uk.co.renmerex.coremodule.obnotia.model.AcceptVouchersRequestArgs
import uk.co.renmerex.coremodule.obnotia.model.ObnoTiaErrorResponse
import uk.co.renmerex.coremodule.obnotia.model.OptInOrOutRequest
import uk.co.renmerex.coremodule.obnotia.model.PromotionResponse
import uk.co.renmerex.coremodule.obnotia.model.VoucherResponse
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareRequest
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareResponse

class ObnoTiaApiImpl(
    private val service: ObnoTiaService,
    private val handleApiError: ResponseExceptionMapper,
    private val timeProvider: TimeProvider,
    private val botManager: EmulatorAwareDeviceInfo
) : ObnoTiaApi {

    /**
     * Returns Nothing, so it can sit on the right of an elvis and end a method; the mapper is told
     * to parse the error body as ObnoTiaErrorResponse and convert it with ObnoTiaErrorMapper.
     */
    private fun <T> Response<T>.throwApiError(): Nothing {
        throw handleApiError.toException(this, ObnoTiaErrorResponse::class.java) {
            ObnoTiaErrorMapper.map(this)
        }
    }

    override suspend fun getPromotions(storeId: String?): List<PromotionResponse> {
        val response = service.getPromotions(storeId)
        if (!response.isSuccessful()) {
            response.throwApiError()
        }
        // A successful status with an empty body still throws, so callers never get null.
        return response.body() ?: response.throwApiError()
    }

    override suspend fun acceptVouchers(requestArgs: AcceptVouchersRequestArgs) {
        // Read at call time, so each request carries the values current when it is sent.
        val sensorData = botManager.sensorData2
        val emulatorData = botManager.headerValue

        val requestBody = AcceptVoucherRequestBody(requestArgs.isFromRegistration)
        val response = service.acceptVouchers(
            sensorData,
            emulatorData,
            requestBody,
            requestArgs.shareCode
        )
        if (!response.isSuccessful()) {
            response.throwApiError()
        }
    }

    override suspend fun dismissPromotion(promotionId: Int) {
        // Sends the service's promotion PUT for this id; no response body is read.
        val response = service.activatePromotion(promotionId)
        if (!response.isSuccessful()) {
            return response.throwApiError()
        }
    }

    override suspend fun updateOptIns(request: List<OptInOrOutRequest>) {
        val response = service.amendVouchersOptIn(request)
        if (!response.isSuccessful()) {
            return response.throwApiError()
        }
    }

    override suspend fun shareVouchers(vouchers: List<VoucherShareRequest>): VoucherShareResponse {
        val sensorData = botManager.sensorData2
        val emulatorData = botManager.headerValue

        val response = service.shareVouchers(sensorData, emulatorData, vouchers)
        if (!response.isSuccessful()) {
            response.throwApiError()
        }
        return response.body() ?: response.throwApiError()
    }

    /**
     * Fetches vouchers in the statuses "S,I,E" with an expiry date no earlier than four weeks ago.
     */
    override suspend fun getVouchers(storeId: String?): List<VoucherResponse> {
        // Goes back 28 days on the London calendar, and LocalDate.toString gives the ISO
        // yyyy-MM-dd form sent as expiryDateFrom.
        val fourWeeksBefore = timeProvider.nowLondonZoned().minusWeeks(4).toLocalDate()
        val response = service.getVouchers("S,I,E", fourWeeksBefore.toString(), storeId)
        if (!response.isSuccessful()) {
            response.throwApiError()
        }
        return response.body() ?: response.throwApiError()
    }
}
