/*
 * Maps a card entry, a JSON object with one required "content" key, to and from
 * AuthenticationResponse.Account.Content.CardsItem. The inner object goes to Moshi's adapter for
 * ContentCardsItem. Reading keeps the last "content" value, and unknown keys are skipped along
 * with their values.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationResponse_Account_Content_CardsItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationResponse.Account.Content.CardsItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val contentItemAdapter:
          JsonAdapter<AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem> =
      moshi.adapter(AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem::class.java,
      emptySet(), "content")

  override fun fromJson(reader: JsonReader): AuthenticationResponse.Account.Content.CardsItem {
    var content: AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for "content" throws here, while an absent key is reported after the
            // loop.
            content = contentItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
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
    // An object lacking "content", such as {}, fails with a missing-property error rather than
    // producing a CardsItem.
    return AuthenticationResponse.Account.Content.CardsItem(
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationResponse.Account.Content.CardsItem?) {
    // Null is rejected; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentItemAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(70) {
    append("GeneratedJsonAdapter(").append("AuthenticationResponse.Account.Content.CardsItem")
        .append(')') }
}
