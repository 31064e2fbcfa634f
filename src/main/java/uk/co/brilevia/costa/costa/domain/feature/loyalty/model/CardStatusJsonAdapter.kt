/*
 * Reads and writes CardStatus as a JSON object with the keys status and available. fromJson
 * collects each known key into a nullable local and skips other keys. It builds the object only
 * after the closing brace is consumed, so a missing or null field throws instead of taking a
 * default.
 */
package uk.co.brilevia.costa.costa.domain.feature.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardStatusJsonAdapter(moshi: Moshi) : JsonAdapter<CardStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "available")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  /**
   * Looked up with the primitive boolean type, so the JSON value must be a literal true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "available")

  override fun fromJson(reader: JsonReader): CardStatus {
    var status: String? = null
    var available: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> available = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("available", "available", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing available throws rather than falling back to false, so a response without the flag
    // is never read as an unavailable card.
    return CardStatus(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        available = available ?: throw Util.missingProperty("available", "available", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CardStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, in the order status then available, for example
    // {"status":"ACTIVE","available":true}.
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("available")
    booleanAdapter.toJson(writer, value.available)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CardStatus").append(')')
  }
}
