/*
 * Reads and writes PostCardSessionRequest as a JSON object with two required string fields, using
 * one String adapter from the supplied Moshi for both directions.
 */
package uk.co.brilevia.costa.costa.data.payment.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostCardSessionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostCardSessionRequest>() {
    /**
     * Index 0 is sessionState and index 1 is cardHolderName, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionState",
            "cardHolderName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sessionState")

    /**
     * Extra fields are skipped, and a JSON null fails immediately. A field that never appears
     * fails only after endObject, when the model is built; for example, an object with only
     * sessionState reads fine but then throws missingProperty for cardHolderName.
     */
    override fun fromJson(reader: JsonReader): PostCardSessionRequest {
        var sessionState: String? = null
        var cardHolderName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sessionState = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sessionState", "sessionState", reader)
                1 -> cardHolderName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardHolderName", "cardHolderName", reader)
            }
        }
        reader.endObject()
        return PostCardSessionRequest(
                sessionState = sessionState ?: throw
                Util.missingProperty("sessionState", "sessionState", reader),
                cardHolderName = cardHolderName ?: throw
                Util.missingProperty("cardHolderName", "cardHolderName", reader)
              )
    }

    /**
     * Throws on a null request instead of writing JSON null; both fields are always written,
     * sessionState first.
     */
    override fun toJson(writer: JsonWriter, request: PostCardSessionRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionState")
        stringAdapter.toJson(writer, request.sessionState)
        writer.name("cardHolderName")
        stringAdapter.toJson(writer, request.cardHolderName)
        writer.endObject()
    }

    /**
     * The number passed to buildString is only a starting capacity for the fixed label.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("PostCardSessionRequest")
        append(')')
    }
}
