/*
 * Converts EventRequest to and from a JSON object with the keys "eventAction", "messageId" and
 * "timestamp", all required non-null strings handled by one String adapter. Reading fills locals
 * as keys arrive in any order and skips unknown keys. A JSON null throws at once, and a key still
 * missing after the closing brace throws there. Writing emits the three keys in that fixed order.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EventRequest>() {

    /**
     * Key order here fixes the branch numbers 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventAction", "messageId", "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): EventRequest {
        reader.beginObject()
        var action: String? = null
        var messageId: String? = null
        var timestamp: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors report the Kotlin name "action" together with the JSON key "eventAction".
                0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "eventAction", reader)
                1 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                2 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"eventAction":"x","messageId":"y"} reaches this point with timestamp null
        // and fails with a missing-property error for timestamp.
        return EventRequest(
            action = action ?: throw Util.missingProperty("action", "eventAction", reader),
            messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    /**
     * Null input is refused; callers that want null written must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, request: EventRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventAction")

        stringAdapter.toJson(writer, request.action)
        writer.name("messageId")

        stringAdapter.toJson(writer, request.messageId)
        writer.name("timestamp")

        stringAdapter.toJson(writer, request.timestamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EventRequest").append(')')
    }
}
