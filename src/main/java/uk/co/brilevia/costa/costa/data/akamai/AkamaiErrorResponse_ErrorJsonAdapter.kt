/*
 * Converts AkamaiErrorResponse.Error to and from a JSON object whose only known key is the string
 * "code". Other keys are skipped together with their values, and both a null code and a missing
 * code throw JsonDataException.
 */
package uk.co.brilevia.costa.costa.data.akamai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AkamaiErrorResponse_ErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AkamaiErrorResponse.Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  /**
   * Strings are read through moshi's String adapter, so a non-string JSON value for code fails in
   * that adapter.
   */
  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun fromJson(reader: JsonReader): AkamaiErrorResponse.Error {
    // null means "code" has not been read yet, and it still holds null after the loop only when
    // the key was absent.
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // .code
          code = codeAdapter.fromJson(reader)
          // {"code": null} fails here, while {} fails later through missingProperty.
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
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
    // With duplicate "code" keys, the last one read is kept.
    return AkamaiErrorResponse.Error(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AkamaiErrorResponse.Error?) {
    // A null value is rejected here, so nullable writes need nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AkamaiErrorResponse.Error").append(')')
    }
}
