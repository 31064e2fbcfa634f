/*
 * Converts a Cart.EatIn to and from a JSON object with two required booleans, canEatIn and
 * isEatIn. Keys may arrive in any order. Both must be present and non-null, or fromJson throws,
 * and toJson always writes both.
 */
package uk.co.renmerex.coremodule.commerce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Cart_EatInJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cart.EatIn>() {
    /**
     * The indices returned by selectName follow this order: canEatIn is 0 and isEatIn is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canEatIn",
            "isEatIn")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "canEatIn")

    /**
     * A capacity of 32 fits the result exactly: 21 + 10 ("Cart.EatIn") + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Cart.EatIn").append(')') }


    override fun fromJson(reader: JsonReader): Cart.EatIn {
        reader.beginObject()
        var canEatIn: Boolean? = null
        var isEatIn: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null fails here instead of defaulting to false. If the key repeats,
                    // the later value replaces the earlier one.
                    canEatIn = this.booleanAdapter.fromJson(reader)
                    if (canEatIn == null) {
                        throw Util.unexpectedNull("canEatIn", "canEatIn", reader)
                    }
                }
                1 -> {
                    isEatIn = this.booleanAdapter.fromJson(reader)
                    if (isEatIn == null) {
                        throw Util.unexpectedNull("isEatIn", "isEatIn", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its value are both consumed, so the reader stays in step
                    // for the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Running these checks after endObject means the whole object has been read before an
        // absent key is reported.
        if (canEatIn == null) {
            throw Util.missingProperty("canEatIn", "canEatIn", reader)
        }
        if (isEatIn == null) {
            throw Util.missingProperty("isEatIn", "isEatIn", reader)
        }
        return Cart.EatIn(
                canEatIn = canEatIn,
                isEatIn = isEatIn
                )
    }

    override fun toJson(writer: JsonWriter, eatIn: Cart.EatIn?) {
        // Null must be handled by a null-safe wrapper, because this method throws on it.
        if (eatIn == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canEatIn")
        this.booleanAdapter.toJson(writer, eatIn.canEatIn)
        writer.name("isEatIn")
        this.booleanAdapter.toJson(writer, eatIn.isEatIn)
        writer.endObject()
    }

}
