package app.contactless3

import retrofit2.Response as s_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Headers
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.ContactlessResponse
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.MachineOrderRequest

interface ContactlessExpressApi {
    /**
     * This fixed header marks the call for express handling. Both endpoints send the same two
     * sensor headers, which must be supplied on every call.
     */
    @Headers("Use-Express-Headers: true")
    @f_2("machine/menu")
    suspend fun getMachineMenu(
        @i_2("X-acf-sensor-data") sensorData: String,
        @i_2("X-Akamai-Bot") emulatorData: String,
        @t_2("token") token: String
    ): s_2<ContactlessResponse>

    @Headers("Use-Express-Headers: true")
    @o_2("machine/order")
    suspend fun postMachineOrder(
        @i_2("X-acf-sensor-data") sensorData: String,
        @i_2("X-Akamai-Bot") emulatorData: String,
        @a_2 request: MachineOrderRequest
    ): s_2<Any>
}
