/*
 * Converts the Redeem part of a transaction to and from a JSON object whose single key,
 * "vouchers", holds an array decoded element by element through Moshi's Voucher adapter. Any other
 * key is skipped when reading.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class Transaction_RedeemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction.Redeem>() {
    /**
     * With one key, selectName returns 0 for "vouchers" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vouchers")

    @Suppress("LateinitUsage")
    private val listOfVoucherAdapter: JsonAdapter<List<Voucher>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Voucher::class.java),
        emptySet(), "vouchers")

    override fun fromJson(reader: JsonReader): Transaction.Redeem {
        var vouchers: List<Voucher>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for vouchers throws at once rather than giving an empty list.
                0 -> vouchers = listOfVoucherAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vouchers", "vouchers", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no vouchers key, such as {}, throws missingProperty here.
        return Transaction.Redeem(
                vouchers ?: throw Util.missingProperty("vouchers", "vouchers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Transaction.Redeem?) {
        // Null is refused; wrap this adapter with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vouchers")
        listOfVoucherAdapter.toJson(writer, value.vouchers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Transaction.Redeem)"
    }
}
