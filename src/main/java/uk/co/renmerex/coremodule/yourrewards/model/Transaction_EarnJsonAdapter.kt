/*
 * Reads and writes the Earn part of a transaction as a JSON object with "beans" and "vouchers"
 * arrays. Each array goes through a list adapter that hands its elements to the Bean or Voucher
 * adapter from Moshi. Both keys are required when reading.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class Transaction_EarnJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction.Earn>() {
    /**
     * Index 0 is "beans" and 1 is "vouchers", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("beans", "vouchers")

    /**
     * The parameterized List<Bean> type makes Moshi return a list adapter that decodes each
     * element with Bean's adapter.
     */
    @Suppress("LateinitUsage")
    private val listOfBeanAdapter: JsonAdapter<List<Bean>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Bean::class.java), emptySet(), "beans")

    @Suppress("LateinitUsage")
    private val listOfVoucherAdapter: JsonAdapter<List<Voucher>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Voucher::class.java),
        emptySet(), "vouchers")

    override fun fromJson(reader: JsonReader): Transaction.Earn {
        var beans: List<Bean>? = null
        var vouchers: List<Voucher>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> beans = listOfBeanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("beans", "beans", reader)
                1 -> vouchers = listOfVoucherAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vouchers", "vouchers", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list. Only a missing key throws here: for
        // example, {"beans": []} alone fails on vouchers.
        return Transaction.Earn(
                beans ?: throw Util.missingProperty("beans", "beans", reader),
                vouchers ?: throw Util.missingProperty("vouchers", "vouchers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Transaction.Earn?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options, beans then vouchers.
        writer.beginObject()
        writer.name("beans")
        listOfBeanAdapter.toJson(writer, value.beans)
        writer.name("vouchers")
        listOfVoucherAdapter.toJson(writer, value.vouchers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Transaction.Earn)"
    }
}
