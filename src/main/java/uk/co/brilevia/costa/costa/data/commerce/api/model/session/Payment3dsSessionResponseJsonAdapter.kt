/*
 * Converts a Payment3dsSessionResponse to and from a JSON object with a single optional "url"
 * string. Reading walks the object's names, passes "url" through the string adapter and skips any
 * other name along with its value. Writing always emits the one "url" entry.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class Payment3dsSessionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Payment3dsSessionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val urlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("Payment3dsSessionResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): Payment3dsSessionResponse {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "url" appears more than once, the last value wins; if it is absent, url stays null.
        0 -> url = urlAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Payment3dsSessionResponse(
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: Payment3dsSessionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
