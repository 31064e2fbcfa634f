/*
 * Converts DataQuaviNor to and from a JSON object with four optional boolean permission keys. A
 * single nullable Boolean adapter serves all four fields. Reading never throws for a missing key:
 * any absent or null key is left as null, and unknown keys are skipped. Writing emits all four
 * names in a fixed order, and null values are subject to the writer's null handling.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataQuaviNorJsonAdapter(moshi: Moshi) : JsonAdapter<DataQuaviNor>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "permissionEmail",
        "permissionMobile",
        "permissionAttr1",
        "permissionSurvey"
    )

    /**
     * javaObjectType yields java.lang.Boolean rather than primitive boolean, which lets this
     * adapter return null for JSON null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "permissionEmail"
        )

    override fun fromJson(reader: JsonReader): DataQuaviNor {
        reader.beginObject()
        var permissionEmail: Boolean? = null
        var permissionMobile: Boolean? = null
        var permissionAttr1: Boolean? = null
        var permissionSurvey: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, even with null.
                0 -> permissionEmail = booleanAdapter.fromJson(reader)
                1 -> permissionMobile = booleanAdapter.fromJson(reader)
                2 -> permissionAttr1 = booleanAdapter.fromJson(reader)
                3 -> permissionSurvey = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataQuaviNor(
            permissionEmail = permissionEmail,
            permissionMobile = permissionMobile,
            permissionAttr1 = permissionAttr1,
            permissionSurvey = permissionSurvey
        )
    }

    override fun toJson(writer: JsonWriter, value_: DataQuaviNor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permissionEmail")
        // A null permission may be written as JSON null or dropped, depending on the writer's
        // serializeNulls setting.
        booleanAdapter.toJson(writer, value_.permissionEmail)
        writer.name("permissionMobile")
        booleanAdapter.toJson(writer, value_.permissionMobile)
        writer.name("permissionAttr1")
        booleanAdapter.toJson(writer, value_.permissionAttr1)
        writer.name("permissionSurvey")
        booleanAdapter.toJson(writer, value_.permissionSurvey)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DataQuaviNor").append(')')
    }
}
