/*
 * Converts QuaviNor to and from a JSON object with four boolean keys, none of them required. One
 * boxed Boolean adapter from the Moshi instance serves every key. fromJson therefore only routes
 * each matched key to the right local variable, then builds QuaviNor after endObject. toJson
 * writes the keys back in the order of options.
 */
package uk.co.renmerex.coremodule.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes QuaviNor; all four fields are optional, and an empty object gives
 * four nulls.
 */
class QuaviNorJsonAdapter(moshi: Moshi) : JsonAdapter<QuaviNor>() {

    /**
     * Index in this list must match the when branches in fromJson: 0 is permissionEmail, and so on up to
     * 3 for permissionSurvey.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("permissionEmail", "permissionMobile",
        "permissionPush", "permissionSurvey")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null reads as null instead of failing;
     * the name passed is the first field's, though all four keys use this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "permissionEmail")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("QuaviNor").append(')')
    }

    override fun fromJson(reader: JsonReader): QuaviNor {
        var permissionEmail: Boolean? = null
        var permissionMobile: Boolean? = null
        var permissionPush: Boolean? = null
        var permissionSurvey: Boolean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // A key given as null and a key left out both end as null, so the two cases can't be
            // told apart afterwards; -1 marks a key not in options.
            when (reader.selectName(options)) {
                0 -> permissionEmail = nullableBooleanAdapter.fromJson(reader)
                1 -> permissionMobile = nullableBooleanAdapter.fromJson(reader)
                2 -> permissionPush = nullableBooleanAdapter.fromJson(reader)
                3 -> permissionSurvey = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuaviNor(
            permissionEmail = permissionEmail,
            permissionMobile = permissionMobile,
            permissionPush = permissionPush,
            permissionSurvey = permissionSurvey
        )
    }

    /**
     * All four names are written even when their values are null; a null QuaviNor itself throws.
     */
    override fun toJson(writer: JsonWriter, quaviNor: QuaviNor?) {
        if (quaviNor == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permissionEmail")
        nullableBooleanAdapter.toJson(writer, quaviNor.permissionEmail)
        writer.name("permissionMobile")
        nullableBooleanAdapter.toJson(writer, quaviNor.permissionMobile)
        writer.name("permissionPush")
        nullableBooleanAdapter.toJson(writer, quaviNor.permissionPush)
        writer.name("permissionSurvey")
        nullableBooleanAdapter.toJson(writer, quaviNor.permissionSurvey)
        writer.endObject()
    }
}
