/*
 * Converts ErrorDetails to and from JSON as a single invalidParameters array of strings, handled
 * by a List<String> adapter built once from a parameterized type. fromJson skips every other key
 * and fails if the array is absent or null; toJson writes only that one key.
 */
package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EnrollProgrammeErrorResponse_ErrorDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnrollProgrammeErrorResponse.ErrorDetails>(){
    private val options: JsonReader.Options = JsonReader.Options.of("invalidParameters")

    /**
     * Types.newParameterizedType keeps the String element type, so Moshi supplies an adapter that
     * reads each element as a String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "invalidParameters")
    override fun fromJson(reader: JsonReader): EnrollProgrammeErrorResponse.ErrorDetails {
        var invalidParameters: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array yields an empty list and passes, while null for the whole
                    // array throws here.
                    invalidParameters = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "invalidParameters", "invalidParameters", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips the unknown key, leaves invalidParameters null after the
        // loop, and so throws the missing-property error instead of building the object.
        return EnrollProgrammeErrorResponse.ErrorDetails(
                invalidParameters = invalidParameters ?: throw
                Util.missingProperty("invalidParameters", "invalidParameters", reader))
        }

    override fun toJson(writer: JsonWriter, value_: EnrollProgrammeErrorResponse.ErrorDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invalidParameters")
        listOfStringAdapter.toJson(writer, value_.invalidParameters)
        writer.endObject()
    }

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("EnrollProgrammeErrorResponse.ErrorDetails")
        append(')')
    }
}
