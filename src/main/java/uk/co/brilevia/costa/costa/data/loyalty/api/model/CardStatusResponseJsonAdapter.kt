/*
 * Converts CardStatusResponse, whose single status string is optional, to and from a JSON object.
 * Reading never fails over status, because a missing or null value yields status null, and any
 * other key is skipped.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "status")

  override fun fromJson(reader: JsonReader): CardStatusResponse {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: both {} and {"status":null} give a CardStatusResponse whose status is null.
    return CardStatusResponse(
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The status key is written every time, even when its value is null.
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CardStatusResponse").append(')')
    }
}
