/*
 * Declares the Retrofit endpoints for promotions and vouchers under rewards/v1. Each method is a
 * suspend call returning Response, so HTTP error statuses come back as values for the caller to
 * check instead of being thrown.
 */
package app.offers3

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import uk.co.renmerex.coremodule.obnotia.model.AcceptVoucherRequestBody
import uk.co.renmerex.coremodule.obnotia.model.OptInOrOutRequest
import uk.co.renmerex.coremodule.obnotia.model.PromotionResponse
import uk.co.renmerex.coremodule.obnotia.model.VoucherResponse
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareRequest
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareResponse

interface ObnoTiaService {

    /**
     * Retrofit drops a null query value, so a null storeId sends the request without locationCode.
     */
    @GET("rewards/v1/promotions")
    suspend fun getPromotions(
        @Query("locationCode") storeId: String?
    ): Response<List<PromotionResponse>>

    @GET("rewards/v1/vouchers")
    suspend fun getVouchers(
        @Query("statuses") statuses: String,
        @Query("expiryDateFrom") expiryDateFrom: String,
        @Query("locationCode") storeId: String?
    ): Response<List<VoucherResponse>>

    /**
     * shareCode fills the path segment, and the two headers carry device values read by the
     * caller.
     */
    @PUT("rewards/v1/vouchers/share/{shareCode}")
    suspend fun acceptVouchers(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-Akamai-Bot") emulatorData: String,
        @Body requestBody: AcceptVoucherRequestBody,
        @Path("shareCode") shareCode: String
    ): Response<Any>

    /**
     * Response<Any> here and below because callers only inspect the status.
     */
    @PUT("rewards/v1/promotions/{promotionId}")
    suspend fun activatePromotion(
        @Path("promotionId") promotionId: Int
    ): Response<Any>

    @PUT("rewards/v1/vouchers")
    suspend fun amendVouchersOptIn(
        @Body request: List<OptInOrOutRequest>
    ): Response<Any>

    /**
     * Posts the whole list in one request.
     */
    @POST("rewards/v1/vouchers/share")
    suspend fun shareVouchers(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-Akamai-Bot") emulatorData: String,
        @Body request: List<VoucherShareRequest>
    ): Response<VoucherShareResponse>
}
