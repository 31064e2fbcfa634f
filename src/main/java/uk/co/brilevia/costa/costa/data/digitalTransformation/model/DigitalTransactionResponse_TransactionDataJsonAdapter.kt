/*
 * Converts one TransactionData record to and from a JSON object with fourteen keys, using Moshi.
 * Four nested adapters are built once in the constructor and shared among the fields by type:
 * strings, boxed ints, the customer session object and the list of effects. fromJson collects
 * values into local variables while reading the keys in any order, then builds the record only
 * after the closing brace, so the required-field checks run last. Only customerSession and effects
 * are required; the other twelve fields may be absent or null.
 */
package uk.co.brilevia.costa.costa.data.digitalTransformation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.brilevia.costa.costa.data.digitalTransformation.model.DigitalTransactionResponse.CustomerSession
import uk.co.brilevia.costa.costa.data.digitalTransformation.model.DigitalTransactionResponse.EffectItem
import uk.co.brilevia.costa.costa.data.digitalTransformation.model.DigitalTransactionResponse.TransactionData

internal class DigitalTransactionResponse_TransactionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionData>() {
    /**
     * Index order here must line up with the when branches in fromJson, from created at 0 through
     * effects at 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "created",
        "programId",
        "customerSessionId",
        "type",
        "name",
        "startDate",
        "expiryDate",
        "subledgerId",
        "amount",
        "id",
        "rulesetId",
        "ruleName",
        "customerSession",
        "effects"
    )
    /**
     * One string adapter serves all eight text fields, and its results go straight into nullable
     * locals with no null check.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "created")
    /**
     * Int::class.javaObjectType is the boxed Integer type, so a JSON null can come back as null
     * for programId, amount, id and rulesetId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "programId")
    private val customerSessionAdapter: JsonAdapter<CustomerSession> =
        moshi.adapter(CustomerSession::class.java, emptySet(), "customerSession")
    private val listOfEffectItemAdapter: JsonAdapter<List<EffectItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EffectItem::class.java),
        emptySet(),
        "effects"
    )

    override fun toString(): String {
        return buildString(64) {
            append("GeneratedJsonAdapter(")
            append("DigitalTransactionResponse.TransactionData")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TransactionData {
        var created: String? = null
        var programId: Int? = null
        var customerSessionId: String? = null
        var type: String? = null
        var name: String? = null
        var startDate: String? = null
        var expiryDate: String? = null
        var subledgerId: String? = null
        var amount: Int? = null
        var id: Int? = null
        var rulesetId: Int? = null
        var ruleName: String? = null
        var customerSession: CustomerSession? = null
        var effects: List<EffectItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, for which selectName returns -1, are skipped together with
                    // their values.
                    reader.skipName()
                    reader.skipValue()
                }

                // For optional fields, a missing key and an explicit null both leave null, and a
                // repeated key keeps its last value.
                0 -> created = stringAdapter.fromJson(reader)
                1 -> programId = nullableIntAdapter.fromJson(reader)
                2 -> customerSessionId = stringAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader)
                5 -> startDate = stringAdapter.fromJson(reader)
                6 -> expiryDate = stringAdapter.fromJson(reader)
                7 -> subledgerId = stringAdapter.fromJson(reader)
                8 -> amount = nullableIntAdapter.fromJson(reader)
                9 -> id = nullableIntAdapter.fromJson(reader)
                10 -> rulesetId = nullableIntAdapter.fromJson(reader)
                11 -> ruleName = stringAdapter.fromJson(reader)
                12 -> {
                    customerSession = customerSessionAdapter.fromJson(reader)
                    // Unlike the scalar fields, a JSON null for customerSession is rejected at
                    // once rather than stored.
                    if (customerSession == null) {
                        throw Util.unexpectedNull("customerSession", "customerSession", reader)
                    }
                }

                13 -> {
                    effects = listOfEffectItemAdapter.fromJson(reader)
                    // An explicit null list fails here, while an empty array [] is accepted and
                    // yields an empty list.
                    if (effects == null) {
                        throw Util.unexpectedNull("effects", "effects", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must match the TransactionData constructor; the
        // two required values are checked here, after the whole object has been read.
        return TransactionData(
            created,
            programId,
            customerSessionId,
            type,
            name,
            startDate,
            expiryDate,
            subledgerId,
            amount,
            id,
            rulesetId,
            ruleName,
            customerSession ?: throw Util.missingProperty("customerSession", "customerSession", reader),
            effects ?: throw Util.missingProperty("effects", "effects", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are written every time, in options order; null scalars go to the
        // writer as JSON null, and whether they appear depends on its serializeNulls setting.
        writer.beginObject()
        writer.name("created")
        stringAdapter.toJson(writer, value.created)
        writer.name("programId")
        nullableIntAdapter.toJson(writer, value.programId)
        writer.name("customerSessionId")
        stringAdapter.toJson(writer, value.customerSessionId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value.expiryDate)
        writer.name("subledgerId")
        stringAdapter.toJson(writer, value.subledgerId)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value.amount)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("rulesetId")
        nullableIntAdapter.toJson(writer, value.rulesetId)
        writer.name("ruleName")
        stringAdapter.toJson(writer, value.ruleName)
        writer.name("customerSession")
        customerSessionAdapter.toJson(writer, value.customerSession)
        writer.name("effects")
        listOfEffectItemAdapter.toJson(writer, value.effects)
        writer.endObject()
    }
}
