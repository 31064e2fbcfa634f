/*
 * Converts a used-voucher entry between JSON and TransactionResponse.Transaction.UsedVoucher. id
 * and couponNumber are required, and a null or missing value for either throws. name, description
 * and iconCategory are optional and default to null. The reader accepts keys in any order and
 * ignores unknown ones, while the writer always emits all five keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionResponse_Transaction_UsedVoucherJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse.Transaction.UsedVoucher>() {

    /**
     * The position of each name is the index tested by the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "couponNumber", "name", "description",
            "iconCategory")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * couponNumber has its own adapter, while name, description and iconCategory share
     * stringAdapter below.
     */
    private val couponNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "couponNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Only the id and couponNumber branches check for null. A repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): TransactionResponse.Transaction.UsedVoucher {
        var id: Int? = null
        var couponNumber: String? = null
        var name: String? = null
        var description: String? = null
        var iconCategory: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    couponNumber = couponNumberAdapter.fromJson(reader)
                    if (couponNumber == null) {
                        throw Util.unexpectedNull("couponNumber", "couponNumber", reader)
                    }
                }
                // Optional strings: a JSON null or an absent key leaves the value null without
                // raising an error.
                2 -> {
                    name = stringAdapter.fromJson(reader)
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                }
                4 -> {
                    iconCategory = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys and their values are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":5,"name":"A"} passes the id check and then fails here at couponNumber
        // with missingProperty.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (couponNumber == null) {
            throw Util.missingProperty("couponNumber", "couponNumber", reader)
        }
        return TransactionResponse.Transaction.UsedVoucher(
                id = id,
                couponNumber = couponNumber,
                name = name,
                description = description,
                iconCategory = iconCategory,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionResponse.Transaction.UsedVoucher?) {
        // Requires a non-null voucher; wrap the adapter in nullSafe() for optional values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("couponNumber")
        couponNumberAdapter.toJson(writer, value_.couponNumber)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("iconCategory")
        stringAdapter.toJson(writer, value_.iconCategory)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TransactionResponse.Transaction.UsedVoucher"})"
    }
}
