/*
 * Converts one transaction record between a JSON object and TransactionResponse.Transaction.
 * fromJson gathers up to ten named fields into local nullable variables and skips unknown names.
 * After the object closes, it checks the five required fields (id, type, amount, channel,
 * timestamp) and then builds the record. storeName, gameType, prizeDescription, points and
 * usedVouchers may be absent or null. toJson writes all ten fields in a fixed order. The
 * constructor fetches seven adapters from Moshi once, and several fields share some of them.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class TransactionResponse_TransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionResponse.Transaction>() {
    /**
     * Positions in this table are the indices that selectName returns, so the branches in fromJson
     * depend on this exact order. Inserting a name in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "amount", "channel", "storeName", "timestamp", "gameType", "prizeDescription", "points", "usedVouchers")
    /**
     * Shared by id and channel, which are both required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val typeAdapter: JsonAdapter<TransactionResponse.Transaction.Type> = moshi.adapter(TransactionResponse.Transaction.Type::class.java, emptySet(), "type")
    /**
     * Integer.TYPE requests the primitive int adapter. A JSON null for amount is turned into
     * unexpectedNull below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "amount")
    /**
     * Shared by the three optional strings storeName, gameType and prizeDescription.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storeName")
    /**
     * The timestamp format is whatever the Date adapter supplied by this Moshi instance reads and
     * writes. Nothing here parses dates itself.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "timestamp")
    private val pointListAdapter: JsonAdapter<List<TransactionResponse.Transaction.Point>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TransactionResponse.Transaction.Point::class.java
        ), emptySet(), "points")
    private val usedVoucherListAdapter: JsonAdapter<List<TransactionResponse.Transaction.UsedVoucher>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TransactionResponse.Transaction.UsedVoucher::class.java
        ), emptySet(), "usedVouchers")

    override fun fromJson(reader: JsonReader): TransactionResponse.Transaction {
        var id: String? = null
        var type: TransactionResponse.Transaction.Type? = null
        // Kept boxed so that null can mean "not seen yet", which is distinct from a real amount of
        // 0.
        var amount: Int? = null
        var channel: String? = null
        var storeName: String? = null
        var timestamp: Date? = null
        var gameType: String? = null
        var prizeDescription: String? = null
        var points: List<TransactionResponse.Transaction.Point>? = null
        var usedVouchers: List<TransactionResponse.Transaction.UsedVoucher>? = null
        // Requires the reader to be positioned at an object. beginObject fails on any other token,
        // such as an array or null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    type = this.typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    // Read into a temporary first so that the null check happens before
                    // assignment. A JSON null throws here, while {"amount": 0} stores 0.
                    val _fromJson = this.intAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                    amount = _fromJson
                }
                3 -> {
                    channel = this.stringAdapter.fromJson(reader)
                    if (channel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }
                }
                // Optional fields treat JSON null and absence alike: both give null without error.
                4 -> storeName = this.nullableStringAdapter.fromJson(reader)
                5 -> {
                    timestamp = this.dateAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
                6 -> gameType = this.nullableStringAdapter.fromJson(reader)
                7 -> prizeDescription = this.nullableStringAdapter.fromJson(reader)
                8 -> {

                    // The list is stored as it is read, so an absent key stays null rather than
                    // becoming an empty list.
                    points = this.pointListAdapter.fromJson(reader)
                }
                9 -> usedVouchers = this.usedVoucherListAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // The checks run in this order, so the first missing field determines the error. For an
        // object holding only id and amount, the error names "type", not "channel" or "timestamp".
        // The constructor arguments are positional, so their order must match the constructor's
        // parameter list.
        return if (id == null) throw Util.missingProperty("id", "id", reader)
        else if (type == null) throw Util.missingProperty("type", "type", reader)
        else if (amount == null) throw Util.missingProperty("amount", "amount", reader)
        else if (channel == null) throw Util.missingProperty("channel", "channel", reader)
        else if (timestamp == null) throw Util.missingProperty("timestamp", "timestamp", reader)
        else TransactionResponse.Transaction(id, type, amount, channel, storeName, timestamp, gameType, prizeDescription, points, usedVouchers)

    }

    override fun toJson(writer: JsonWriter, value: TransactionResponse.Transaction?) {

    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every call writes all ten fields in the same order as the options table, including optional
    // ones that are null.
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("type")
    this.typeAdapter.toJson(writer, value.type)
    writer.name("amount")
    // Integer.valueOf boxes the primitive amount for the JsonAdapter<Int> call.
    this.intAdapter.toJson(writer, Integer.valueOf(value.amount))
    writer.name("channel")
    this.stringAdapter.toJson(writer, value.channel)
    writer.name("storeName")
    this.nullableStringAdapter.toJson(writer, value.storeName)
    writer.name("timestamp")
    this.dateAdapter.toJson(writer, value.timestamp)
    writer.name("gameType")
    this.nullableStringAdapter.toJson(writer, value.gameType)
    writer.name("prizeDescription")
    this.nullableStringAdapter.toJson(writer, value.prizeDescription)
    writer.name("points")
    this.pointListAdapter.toJson(writer, value.points)
    writer.name("usedVouchers")
    this.usedVoucherListAdapter.toJson(writer, value.usedVouchers)
    writer.endObject()
    }

    override fun toString(): String {
    // 53 = 21 for the prefix + 31 for "TransactionResponse.Transaction" + 1 for ')'.
    return StringBuilder(53).append("GeneratedJsonAdapter(").append("TransactionResponse.Transaction").append(')').toString()
    }

}
