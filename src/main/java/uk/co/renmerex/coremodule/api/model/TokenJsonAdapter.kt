/*
 * Converts Token to and from a JSON object with one optional "content" key, and hands the nested
 * object to contentAdapter. fromJson walks the keys, keeps content, skips any other key and then
 * builds the Token. toJson writes the same single key back.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Token>() {
    private val options = JsonReader.Options.of("content")

    private val contentAdapter: JsonAdapter<Token.ContentToken?> =
            moshi.adapter<Token.ContentToken?>(Token.ContentToken::class.java, emptySet(), "content")
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Token"})"
    }
    
    override fun fromJson(reader: JsonReader): Token {
        var contentToken: Token.ContentToken? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so an explicit null and an absent key both
                    // leave contentToken null. If the key appears twice, the last value wins.
                    contentToken = contentAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Token(contentToken)
    }
    
    override fun toJson(writer: JsonWriter, value_: Token?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        // content is written even when it is null, and the null goes straight to contentAdapter.
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
