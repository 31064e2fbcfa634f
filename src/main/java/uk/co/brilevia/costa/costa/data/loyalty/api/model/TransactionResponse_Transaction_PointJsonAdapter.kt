/*
 * Converts a loyalty transaction's point entry between a JSON object and
 * TransactionResponse.Transaction.Point using Moshi. The String, Boolean and Int adapters are
 * fetched from Moshi once, in the constructor, and reused on every call. fromJson accepts the keys
 * in any order, routes each value to the matching adapter by its index in options, and builds the
 * Point only after the closing brace, once all four fields are present. toJson writes the same
 * four keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionResponse_Transaction_PointJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse.Transaction.Point>() {

    /**
     * The index of each name here is what the when branches in fromJson match on, so reordering
     * these names means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "main", "amount")

    /**
     * This one String adapter reads and writes both code and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "main")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    /**
     * Each nullable local records whether its key has been seen. A JSON null for any field throws
     * unexpectedNull at once, while an absent key throws missingProperty only after endObject. For
     * example, {"code":"X","name":"Y","main":true} fails on amount. If a key repeats, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TransactionResponse.Transaction.Point {
        var code: String? = null
        var name: String? = null
        var main: Boolean? = null
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    main = booleanAdapter.fromJson(reader)
                    if (main == null) {
                        throw Util.unexpectedNull("main", "main", reader)
                    }
                }
                3 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                -1 -> {
                    // On -1 the key has not been consumed yet, so both the name and its whole
                    // value, including any nested object, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several keys are missing the error names
        // the first of code, name, main and amount.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (main == null) {
            throw Util.missingProperty("main", "main", reader)
        }
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        return TransactionResponse.Transaction.Point(
                code = code,
                name = name,
                main = main,
                amount = amount,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionResponse.Transaction.Point?) {
        // Only non-null Points can be written; callers that may pass null must wrap this adapter
        // in nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("main")
        booleanAdapter.toJson(writer, value_.main)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TransactionResponse.Transaction.Point"})"
    }
}
