/*
 * Converts CsdRequest to and from a JSON object with two required keys, the boolean state and the
 * integer location_id. fromJson accepts them in any order, skips unknown keys, and throws if
 * either is null or absent. toJson writes state first, then location_id.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CsdRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CsdRequest>() {
  /**
   * The index in this list is what selectName returns: 0 for state, 1 for location_id, and -1 for
   * anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "location_id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "state")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "locationId")

  override fun fromJson(reader: JsonReader): CsdRequest {
    var state: Boolean? = null
    var locationId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> state = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        // intAdapter reads an exact int, so a number with a fraction or one beyond the Int range
        // fails here.
        1 -> locationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
            "location_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence checks run after endObject, so a body lacking both keys reports only state, the
    // first one checked.
    return CsdRequest(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        locationId = locationId ?: throw Util.missingProperty("locationId", "location_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CsdRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    booleanAdapter.toJson(writer, value_.state)
    writer.name("location_id")
    intAdapter.toJson(writer, value_.locationId)
    writer.endObject()
  }

  /**
   * 32 is 21 for the prefix, 10 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CsdRequest").append(')') }
}
