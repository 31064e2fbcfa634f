/*
 * Bridges Moshi and org.json, reading the next JSON value into a JSONObject when that value is an
 * object and writing a JSONObject back out as its own JSON text.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.adapter

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

@Keep
@JsonClass(generateAdapter = true)
class JSONObjectAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): JSONObject? {
        val value = reader.readJsonValue()
        // Arrays, strings, numbers, booleans and JSON null are not maps, so they yield null
        // instead of an error; the value has still been consumed from the reader.
        return (value as? Map<*, *>)?.let {
            try {
                JSONObject(it)
            } catch (e: JSONException) {
                null
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        // A null JSONObject writes nothing at all, not even a JSON null.
        value?.let {
            // Writes the object's JSON text as a raw value.
            val bufferedSource = Buffer().writeUtf8(it.toString())
            writer.value(bufferedSource)
        }
    }
}
