/*
 * Maps a transaction-history response between JSON and TransactionResponse, whose only field is an
 * optional list of transactions. The constructor requests the list adapter from Moshi for
 * List<TransactionResponse.Transaction>. Each element is therefore read and written by whatever
 * adapter Moshi resolves for that element type. Unknown top-level fields are skipped.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TransactionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transactions")
    /**
     * Types.newParameterizedType builds the List<Transaction> type at runtime, because a class
     * literal alone cannot carry the element type.
     */
    private val transactionsAdapter: JsonAdapter<List<TransactionResponse.Transaction>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TransactionResponse.Transaction::class.java
        ), emptySet(), "transactions")

    override fun fromJson(reader: JsonReader): TransactionResponse {
        var transactions: List<TransactionResponse.Transaction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing or null "transactions" key leaves the field null, not an empty list.
                // An empty JSON array gives an empty list.
                0 -> transactions = this.transactionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TransactionResponse(
            transactions = transactions)
    }

    override fun toJson(writer: JsonWriter, value: TransactionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactions")
        this.transactionsAdapter.toJson(writer, value.transactions)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 = 21 for the prefix + 19 for "TransactionResponse" + 1 for ')'.
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("TransactionResponse").append(')').toString()
    }
}
