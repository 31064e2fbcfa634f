/*
 * Moshi adapter that maps the JSON keys SessionId and Status onto sessionId and useSessionId.
 * fromJson scans the object once, fills local slots by option index and skips unknown names, then
 * refuses to build the response unless Status was seen. toJson writes both keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.payment.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceDataCollectionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceDataCollectionResponse>() {
    /**
     * Index order matters: 0 is SessionId and 1 is Status, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SessionId", "Status")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sessionId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "useSessionId")

    override fun fromJson(reader: JsonReader): DeviceDataCollectionResponse {
        var sessionId: String? = null
        var useSessionId: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here, so a JSON null or an absent SessionId both
                    // leave sessionId null.
                    sessionId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    // {"Status": null} fails here, while leaving Status out fails after the loop
                    // through missingProperty.
                    useSessionId = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "useSessionId", "Status", reader
                    )
                }
            }
        }
        reader.endObject()
        return DeviceDataCollectionResponse(
            sessionId = sessionId,
            useSessionId = useSessionId ?: throw Util.missingProperty(
                "useSessionId", "Status", reader
            )
        )
    }

    /**
     * A null value is rejected rather than written as JSON null, so nullable uses need nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceDataCollectionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("Status")
        booleanAdapter.toJson(writer, value_.useSessionId)
        writer.endObject()
    }

    /**
     * 50 is the exact length of the text built below.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DeviceDataCollectionResponse")
        append(')')
    }
}
