/*
 * Converts Cart.Brarevel to and from a four-key JSON object using Moshi's streaming reader and
 * writer. fromJson matches each key against a prebuilt options table and keeps the values in local
 * nullables. It builds the object only after the JSON object is closed. toJson writes all four
 * keys in one fixed order and passes the two optional strings to their adapter even when they are
 * null.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Cart.Brarevel JSON. No field has a default here, so the regular constructor is
 * always used and no mask is kept.
 */
class Cart_BrarevelJsonAdapter(moshi: Moshi) : JsonAdapter<Cart.Brarevel>() {

    /**
     * Each name's position here is the index that selectName returns in fromJson, so this order
     * must stay in step with the when branches (canBrarevel 0 through vehicleColour 3).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("canBrarevel", "isBrarevel", "vehicleRegistration", "vehicleColour")

    /**
     * Shared by both flag fields, canBrarevel and isBrarevel.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "canBrarevel")

    /**
     * Shared by both vehicle fields, whose results are stored without a null check, so a JSON null
     * stays null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "vehicleRegistration")

    override fun fromJson(reader: JsonReader): Cart.Brarevel {
        reader.beginObject()
        var canBrarevel: Boolean? = null
        var isBrarevel: Boolean? = null
        var vehicleRegistration: String? = null
        var vehicleColour: String? = null
        // Keys may come in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for canBrarevel fails here, while a missing key fails after the
                // object is read.
                0 -> canBrarevel =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canBrarevel",
                        "canBrarevel",
                        reader,
                    )

                1 -> isBrarevel =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isBrarevel",
                        "isBrarevel",
                        reader,
                    )

                2 -> vehicleRegistration = stringAdapter.fromJson(reader)
                3 -> vehicleColour = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // canBrarevel and isBrarevel are required; if either key is missing, missingProperty is
        // thrown.
        return Cart.Brarevel(
            canBrarevel = canBrarevel
                ?: throw Util.missingProperty("canBrarevel", "canBrarevel", reader),
            isBrarevel = isBrarevel
                ?: throw Util.missingProperty("isBrarevel", "isBrarevel", reader),
            vehicleRegistration = vehicleRegistration,
            vehicleColour = vehicleColour,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(Cart.Brarevel)"

    override fun toJson(
        writer: JsonWriter,
        brarevel: Cart.Brarevel?,
    ) {
        // A null value is rejected rather than written as JSON null; a caller that needs null
        // output must wrap the adapter with nullSafe().
        brarevel ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as the options table.
        writer.name("canBrarevel")
        booleanAdapter.toJson(writer, brarevel.canBrarevel)
        writer.name("isBrarevel")
        booleanAdapter.toJson(writer, brarevel.isBrarevel)
        writer.name("vehicleRegistration")
        stringAdapter.toJson(writer, brarevel.vehicleRegistration)
        writer.name("vehicleColour")
        stringAdapter.toJson(writer, brarevel.vehicleColour)
        writer.endObject()
    }
}
