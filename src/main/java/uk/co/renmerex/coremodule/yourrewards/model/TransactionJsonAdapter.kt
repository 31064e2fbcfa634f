/*
 * Converts Transaction to and from JSON objects by hand, passing nested values to adapters that
 * are looked up from the Moshi instance once, at construction. fromJson reads keys in any order
 * into nullable locals and builds the object only after the closing brace, so all four keys must
 * be present and non-null. toJson writes the same four keys in a fixed order, so its output reads
 * back through fromJson.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class TransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction>() {
    /**
     * The position of each key here is the index that selectName returns, so the numbered branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId",
            "storeName", "earn", "redeem")

    /**
     * One String adapter serves both id and storeName.
     */
    @Suppress("LateinitUsage")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Suppress("LateinitUsage")
    private val earnAdapter: JsonAdapter<Transaction.Earn> =
            moshi.adapter(Transaction.Earn::class.java, emptySet(), "earn")

    @Suppress("LateinitUsage")
    private val redeemAdapter: JsonAdapter<Transaction.Redeem> =
            moshi.adapter(Transaction.Redeem::class.java, emptySet(), "redeem")

    override fun fromJson(reader: JsonReader): Transaction {
        var id: String? = null
        var storeName: String? = null
        var earn: Transaction.Earn? = null
        var redeem: Transaction.Redeem? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "transactionId", reader)
                1 -> storeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeName", "storeName",
                        reader)
                2 -> earn = earnAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("earn", "earn", reader)
                3 -> redeem = redeemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("redeem", "redeem", reader)
                -1 -> {
                    // Both calls are needed. Skipping only the name would leave the unknown key's
                    // value unread, and the next selectName would fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, naming both the property and its JSON key. A key
        // that was present with a null value has already thrown as unexpectedNull.
        return Transaction(
                id ?: throw Util.missingProperty("id", "transactionId", reader),
                storeName ?: throw Util.missingProperty("storeName", "storeName", reader),
                earn ?: throw Util.missingProperty("earn", "earn", reader),
                redeem ?: throw Util.missingProperty("redeem", "redeem", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Transaction?) {
        // Null input is rejected. Callers that need null support wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.id)
        writer.name("storeName")
        stringAdapter.toJson(writer, value.storeName)
        writer.name("earn")
        earnAdapter.toJson(writer, value.earn)
        writer.name("redeem")
        redeemAdapter.toJson(writer, value.redeem)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Transaction)"
    }
}
