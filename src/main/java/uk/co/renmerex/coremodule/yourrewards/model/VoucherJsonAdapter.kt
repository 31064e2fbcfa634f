/*
 * Turns Voucher objects into JSON with "name" and "quantity" keys and back again, using Moshi's
 * String and Int adapters fetched once in the constructor. Reading accepts extra keys and any key
 * order, but both fields must be present and non-null.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class VoucherJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Voucher>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "quantity")

    @Suppress("LateinitUsage")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    @Suppress("LateinitUsage")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "quantity")

    override fun fromJson(reader: JsonReader): Voucher {
        var name: String? = null
        // quantity is kept as Int? so that a missing key can be told apart from a real 0.
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                // A JSON null quantity throws rather than defaulting to 0.
                1 -> quantity = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // Unknown keys, for example "id", are skipped along with their value so the
                    // loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"x"} the loop ends with quantity still null, and missingProperty is thrown
        // for quantity.
        return Voucher(
                name ?: throw Util.missingProperty("name", "name", reader),
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Voucher?) {
        // Null values are refused unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Voucher)"
    }
}
