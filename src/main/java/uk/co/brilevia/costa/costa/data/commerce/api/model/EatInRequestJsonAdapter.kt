/*
 * Converts EatInRequest to and from a JSON object with one required boolean key, state. Reading
 * skips unknown keys, and a missing or null state throws JsonDataException. Writing always emits
 * state alone.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EatInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EatInRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "state")

  override fun fromJson(reader: JsonReader): EatInRequest {
    var state: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If state appears twice, the last value wins. A null throws here, while an absent key
        // throws only after endObject.
        0 -> state = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EatInRequest(
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null. Callers that need null output must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: EatInRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    booleanAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  /**
   * 34 is 21 for the prefix, 12 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EatInRequest").append(')') }
}
