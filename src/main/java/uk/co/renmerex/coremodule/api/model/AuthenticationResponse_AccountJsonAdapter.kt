/*
 * Maps a JSON object with a single "content" key to and from AuthenticationResponse.Account,
 * passing the nested value to Moshi's adapter for Account.Content. Reading walks the keys once,
 * keeps the last "content" value seen, and builds the Account only after the closing brace.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationResponse_AccountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationResponse.Account>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val contentAdapter: JsonAdapter<AuthenticationResponse.Account.Content> =
      moshi.adapter(AuthenticationResponse.Account.Content::class.java, emptySet(), "content")

  override fun fromJson(reader: JsonReader): AuthenticationResponse.Account {
    var content: AuthenticationResponse.Account.Content? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for "content" fails here at once, while a missing key is
            // caught only after the loop.
            content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                "content", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws if no "content" key appeared, so an empty object {} is rejected.
    return AuthenticationResponse.Account(
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationResponse.Account?) {
    if (value_ == null) {
      // A null value is refused rather than written as JSON null; callers that need null must use
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("AuthenticationResponse.Account").append(')') }
}
