/*
 * Maps Token.ContentToken to and from a JSON object with two required string keys, "refreshAfter"
 * and "value". Both keys are read and written through one shared stringAdapter. fromJson rejects a
 * key that is present but null as soon as it reads it. It rejects a key that never appeared only
 * after the whole object has been read.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Token_ContentTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Token.ContentToken>() {
    /**
     * selectName returns the position in this list, so 0 means refreshAfter and 1 means value. The
     * when branches below depend on this order.
     */
    private val options = JsonReader.Options.of("refreshAfter", "value")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "refreshAfter")
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Token.ContentToken"})"
    }
    
    override fun fromJson(reader: JsonReader): Token.ContentToken {
        var refreshAfter: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // refreshAfter is kept as the raw string; nothing here parses it or checks its
                    // format.
                    refreshAfter = stringAdapter.fromJson(reader)
                    if (refreshAfter == null) {
                        throw unexpectedNull("refreshAfter", "refreshAfter", reader)
                    }
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw unexpectedNull("value__", "value", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This point is reached only when no explicit null was seen. For input {"value":"abc"},
        // refreshAfter is still null here, so missingProperty is thrown for refreshAfter.
        return Token.ContentToken(
                refreshAfter = refreshAfter ?: throw missingProperty("refreshAfter", "refreshAfter", reader),
                value = value_ ?: throw missingProperty("value__", "value", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: Token.ContentToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshAfter")
        stringAdapter.toJson(writer, value_.refreshAfter)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
