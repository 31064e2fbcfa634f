/*
 * Converts a Cart.Csd to and from a JSON object with two required booleans and two optional
 * sub-location fields. fromJson reads each key into a nullable local and then checks that both
 * booleans were set before building the object. toJson writes all four keys in a fixed order.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Cart_CsdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cart.Csd>() {
    /**
     * The key order maps to selectName indices: canCsd is 0, isCsd is 1, subLocationId is 2 and
     * subLocationLabel is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canCsd",
            "isCsd", "subLocationId", "subLocationLabel")

    /**
     * One Boolean adapter is shared by both required flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "canCsd")

    /**
     * Int::class.javaObjectType requests the boxed Integer type, so a JSON null can be read as a
     * Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "subLocationId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subLocationLabel")

    /**
     * A capacity of 30 fits the result exactly: 21 + 8 ("Cart.Csd") + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Cart.Csd").append(')') }


    override fun fromJson(reader: JsonReader): Cart.Csd {
        reader.beginObject()
        var canCsd: Boolean? = null
        var isCsd: Boolean? = null
        var subLocationId: Int? = null
        var subLocationLabel: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for either flag fails at once, while an absent flag is caught
                    // after endObject.
                    canCsd = this.booleanAdapter.fromJson(reader)
                    if (canCsd == null) {
                        throw Util.unexpectedNull("canCsd", "canCsd", reader)
                    }
                }
                1 -> {
                    isCsd = this.booleanAdapter.fromJson(reader)
                    if (isCsd == null) {
                        throw Util.unexpectedNull("isCsd", "isCsd", reader)
                    }
                }
                // The two optional fields skip the null check, so a JSON null or an absent key
                // both leave them null.
                2 -> subLocationId = this.nullableIntAdapter.fromJson(reader)
                3 -> subLocationLabel = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown key together with its complete value, so fields outside
                    // the four names are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two booleans are checked here, because the constructor takes nullable values
        // for the sub-location fields.
        if (canCsd == null) {
            throw Util.missingProperty("canCsd", "canCsd", reader)
        }
        if (isCsd == null) {
            throw Util.missingProperty("isCsd", "isCsd", reader)
        }
        return Cart.Csd(
                canCsd = canCsd,
                isCsd = isCsd,
                subLocationId = subLocationId,
                subLocationLabel = subLocationLabel
                )
    }

    override fun toJson(writer: JsonWriter, csd: Cart.Csd?) {
        if (csd == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canCsd")
        this.booleanAdapter.toJson(writer, csd.canCsd)
        writer.name("isCsd")
        this.booleanAdapter.toJson(writer, csd.isCsd)
        writer.name("subLocationId")
        // A null sub-location value is handed on unchanged to the nullable adapter.
        this.nullableIntAdapter.toJson(writer, csd.subLocationId)
        writer.name("subLocationLabel")
        this.nullableStringAdapter.toJson(writer, csd.subLocationLabel)
        writer.endObject()
    }

}
