/*
 * Converts a ChangeProfileRequest to and from a JSON object whose only recognised key is "params",
 * which holds a list of ChangeProfileParam objects. Both directions hand the list to a list
 * adapter obtained from the Moshi instance, so each element goes through whatever adapter Moshi
 * resolves for ChangeProfileParam. Reading skips unknown keys and rejects both an explicit null
 * and an absent "params" key.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChangeProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeProfileRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("params")

    /**
     * The list type is built at runtime as MutableList<ChangeProfileParam>; the final argument
     * only names the property in error messages.
     */
    private val changeProfileParamAdapter: JsonAdapter<List<ChangeProfileRequest.ChangeProfileParam>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ChangeProfileRequest.ChangeProfileParam::class.java
            ), emptySet(),
            "changeProfileParam"
        )

    override fun fromJson(reader: JsonReader): ChangeProfileRequest {
        reader.beginObject()
        var changeProfileParam: List<ChangeProfileRequest.ChangeProfileParam>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "params" appears twice, the later list replaces the earlier one.
                0 -> changeProfileParam =
                    changeProfileParamAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "changeProfileParam",
                        "params",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence check runs after endObject, so an absent key is reported only once the
        // whole object has been consumed.
        return ChangeProfileRequest(
            changeProfileParam
                ?: throw Util.missingProperty("changeProfileParam", "params", reader)
        )
    }

    /**
     * Null input is refused rather than written as JSON null; callers needing that must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChangeProfileRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        changeProfileParamAdapter.toJson(writer, value_.changeProfileParam)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ChangeProfileRequest").append(')')
    }
}
