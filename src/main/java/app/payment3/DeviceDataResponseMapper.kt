/*
 * Deserialises a device data collection JSON response and returns its sessionId only when
 * useSessionId is true. A null response or any other flag value gives null.
 */
package app.payment3

import app.mapping.Mapper
import app.serialisation.ModelSerialiser
import uk.co.brilevia.costa.costa.data.payment.api.model.DeviceDataCollectionResponse

class DeviceDataResponseMapper(private val moshiModelSerialiser: ModelSerialiser) : Mapper<String, String?> {
    override fun map(value: String): String? {
        val response = moshiModelSerialiser.deserialise(value, DeviceDataCollectionResponse::class.java)
        return if (response?.useSessionId == true) {
            response.sessionId
        } else {
            null
        }
    }
}
