/*
 * Converts ChangeDobRequest to and from a JSON object with one required dateOfBirth string.
 * Reading skips unknown keys and fails if dateOfBirth is JSON null or absent, and writing emits
 * only that one key.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeDobRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeDobRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth")

  private val dateOfBirthAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "dateOfBirth")

  override fun fromJson(reader: JsonReader): ChangeDobRequest {
    var dateOfBirth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here with unexpectedNull, which reports the key and the reader's path.
        0 -> dateOfBirth = dateOfBirthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"other":1} skips the unknown key, leaves dateOfBirth null and throws
    // missingProperty.
    return ChangeDobRequest(
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChangeDobRequest?) {
    // A null request throws, so callers that need to write nullable values must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateOfBirth")
    dateOfBirthAdapter.toJson(writer, value_.dateOfBirth)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ChangeDobRequest").append(')')
    }
}
