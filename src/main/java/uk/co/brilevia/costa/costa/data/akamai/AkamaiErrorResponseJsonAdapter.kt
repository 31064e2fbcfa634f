/*
 * Reads and writes AkamaiErrorResponse as a Moshi JSON object whose only known key is "errors",
 * which holds a list of Error objects. Parsing walks the keys, hands the errors array to a list
 * adapter taken from the Moshi instance, and skips every other key together with its value.
 */
package uk.co.brilevia.costa.costa.data.akamai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AkamaiErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AkamaiErrorResponse>() {
  /**
   * selectName returns 0 for "errors" and -1 for any name not in this set.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  /**
   * Each element is parsed by whatever adapter moshi supplies for AkamaiErrorResponse.Error.
   */
  private val errorsAdapter: JsonAdapter<List<AkamaiErrorResponse.Error>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AkamaiErrorResponse.Error::class.java), emptySet(), "errors")

  public override fun fromJson(reader: JsonReader): AkamaiErrorResponse {
    // null here means the key has not been seen yet, which lets a missing key be told apart after
    // the loop.
    var errors: List<AkamaiErrorResponse.Error>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // .errors
          errors = errorsAdapter.fromJson(reader)
          // An explicit JSON null for errors throws JsonDataException at once.
          if (errors == null) {
            throw Util.unexpectedNull("errors", "errors", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // If "errors" appears more than once, the last value wins. If it never appears,
    // missingProperty throws JsonDataException.
    return AkamaiErrorResponse(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AkamaiErrorResponse?) {
    // A null value is rejected here, so nullable values need the adapter wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AkamaiErrorResponse").append(')')
    }
}
