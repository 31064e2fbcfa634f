/*
 * Converts ExpressErrorResponse to and from JSON by handling only the outer exception key and
 * passing the nested object to the adapter Moshi supplies for ExceptionAttributes. Decoding
 * ignores other keys and fails when exception is absent or null; encoding writes that single key
 * back.
 */
package uk.co.brilevia.costa.costa.data.express.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpressErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExpressErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("exception")

  /**
   * This delegate reads and writes all of the nested fields, so its rules decide how a missing or
   * null transactionId, message or other field is handled.
   */
  private val exceptionAdapter: JsonAdapter<ExpressErrorResponse.ExceptionAttributes> =
      moshi.adapter(ExpressErrorResponse.ExceptionAttributes::class.java, emptySet(), "exception")

  override fun fromJson(reader: JsonReader): ExpressErrorResponse {
    var exception: ExpressErrorResponse.ExceptionAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> exception = exceptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "exception", "exception", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExpressErrorResponse(
        exception = exception ?: throw Util.missingProperty("exception", "exception", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ExpressErrorResponse?) {
    // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() is
    // what allows nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exception")
    exceptionAdapter.toJson(writer, value.exception)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ExpressErrorResponse").append(')')
    }
}
