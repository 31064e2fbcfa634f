/*
 * Both directions look up a Moshi adapter by class on every call.
 */
package app.serialisation

import app.storage.MoshiModelSerialiser
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject

/**
 * The Moshi implementation of [MoshiModelSerialiser], with the app's Moshi (AppModule.provideMoshi).
 */
class ModelSerialiser @Inject constructor(private val moshi: Moshi) : MoshiModelSerialiser {

    override fun <T> fromJson(json: String?, type: Class<T>): T? {
        // Null, empty or whitespace-only input returns null without calling Moshi.
        if (json.isNullOrBlank()) return null
        return try {
            moshi.adapter(type).fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    override fun toJson(value: Any?): String? {
        if (value == null) return null
        @Suppress("UNCHECKED_CAST")
        return moshi.adapter(value.javaClass as Class<Any>).toJson(value)
    }

    /** [fromJson] under the name the device-data response's mapper calls. */
    fun <T> deserialise(json: String?, type: Class<T>): T? = fromJson(json, type)
}
