/*
 * Converts Bonus to and from a JSON object holding a beans array and a vouchers array. Each list
 * is read and written by a list adapter obtained from Moshi for its element type, so elements are
 * parsed by whatever adapter Moshi supplies for Bean and Voucher. Both keys are required and must
 * not be null, and unknown keys are skipped.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BonusJsonAdapter(moshi: Moshi) : JsonAdapter<Bonus>() {

    private val options = JsonReader.Options.of(
        "beans",
        "vouchers"
    )

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class would lose, so
     * Moshi can pick the adapter for Bean elements.
     */
    private val beansAdapter = moshi.adapter<List<Bean>>(
        Types.newParameterizedType(
            List::class.java,
            Bean::class.java
        ), emptySet(), "beans"
    )
    private val vouchersAdapter = moshi.adapter<List<Voucher>>(
        Types.newParameterizedType(
            List::class.java,
            Voucher::class.java
        ), emptySet(), "vouchers"
    )

    override fun fromJson(reader: JsonReader): Bonus {
        reader.beginObject()
        var beans: List<Bean>? = null
        var vouchers: List<Voucher>? = null
        // Keys may come in any order; if a key repeats, the later list replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> beans = beansAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "beans", "beans",
                    reader
                )
                1 -> vouchers = vouchersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vouchers",
                    "vouchers", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list; only an absent or null key throws.
        return Bonus(
            beans ?: throw Util.missingProperty("beans", "beans", reader),
            vouchers ?: throw Util.missingProperty("vouchers", "vouchers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Bonus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beans")
        beansAdapter.toJson(writer, value.beans)
        writer.name("vouchers")
        vouchersAdapter.toJson(writer, value.vouchers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Bonus)"
    }
}
