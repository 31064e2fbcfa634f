/*
 * Reads and writes one profile-change operation as a JSON object with keys "op", "path", "value"
 * and "password". The first three are required non-null strings and share one String adapter,
 * while "password" uses a separate nullable adapter, so a JSON null or an absent key simply leaves
 * it null. Reading collects each field into a local as keys arrive in any order, skips unknown
 * keys, and builds the object only after the closing brace, throwing if a required key never
 * appeared. Writing emits all four keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeProfileRequest_ChangeProfileParamJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeProfileRequest.ChangeProfileParam>() {

    /**
     * Each name's position here is its branch number in fromJson, so reordering this list must be
     * matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("op", "path", "value", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "op")

    private val passwordAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "password")

    override fun fromJson(reader: JsonReader): ChangeProfileRequest.ChangeProfileParam {
        reader.beginObject()
        var op: String? = null
        var path: String? = null
        var value_: String? = null
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> op = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("op", "op", reader)
                1 -> path =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                // Error messages name the property "value__" while the JSON key is "value".
                2 -> value_ =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                // No null check here: a JSON null for "password" is stored as null instead of
                // throwing.
                3 -> password = passwordAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangeProfileRequest.ChangeProfileParam(
            op = op ?: throw Util.missingProperty("op", "op", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            password = password
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangeProfileRequest.ChangeProfileParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("op")
        stringAdapter.toJson(writer, value_.op)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("password")
        // The name is always written; whether a null password then appears as JSON null or the
        // pair is dropped depends on the writer's serializeNulls setting.
        passwordAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("ChangeProfileRequest.ChangeProfileParam").append(')')
    }
}
