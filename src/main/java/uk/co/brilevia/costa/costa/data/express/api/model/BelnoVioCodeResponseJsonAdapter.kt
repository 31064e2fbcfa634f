/*
 * Converts between JSON and BelnoVioCodeResponse, a points-award response whose three fields
 * pointsEarned, status and message use the same names in JSON. Both integers share one Int
 * adapter, and message uses a String adapter. Decoding needs every key to be present and non-null
 * and skips unknown keys; encoding always writes all three keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.express.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BelnoVioCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BelnoVioCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pointsEarned",
      "status",
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pointsEarned")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): BelnoVioCodeResponse {
    var pointsEarned: Int? = null
    var status: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in the options list: 0 for pointsEarned, 1 for
      // status, 2 for message, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> pointsEarned = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsEarned",
            "pointsEarned",
            reader)
        1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, so a body such as
    // {"pointsEarned":5,"status":1} reads without error but then fails on message.
    return BelnoVioCodeResponse(
        pointsEarned = pointsEarned ?: throw Util.missingProperty("pointsEarned", "pointsEarned",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BelnoVioCodeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pointsEarned")
    intAdapter.toJson(writer, value.pointsEarned)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BelnoVioCodeResponse").append(')')
    }
}
