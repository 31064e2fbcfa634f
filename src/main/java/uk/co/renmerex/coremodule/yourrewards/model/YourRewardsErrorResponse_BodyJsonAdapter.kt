/*
 * Converts between the nested error body object and YourRewardsErrorResponse.Body. fromJson reads
 * errorCode as an int and the other three keys as strings, in any order, skips unknown keys, and
 * rejects any required field that is null or absent. toJson writes the four fields in a fixed
 * order and refuses a null value, since it has no null handling of its own.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class YourRewardsErrorResponse_BodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<YourRewardsErrorResponse.Body>() {
  /**
   * Indices must match the when branches: 0 errorCode, 1 errorDescription, 2 errorMessage, 3
   * errorName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorDescription",
      "errorMessage", "errorName")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "errorCode")

  /**
   * One String adapter reads and writes errorDescription, errorMessage and errorName; the
   * "errorDescription" argument is only the label given to Moshi.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorDescription")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("YourRewardsErrorResponse.Body").append(')') }

  override fun fromJson(reader: JsonReader): YourRewardsErrorResponse.Body {
    var errorCode: Int? = null
    var errorDescription: String? = null
    var errorMessage: String? = null
    var errorName: String? = null
    reader.beginObject()
    // For {"errorCode":5,"extra":1,"errorName":"x"}, extra takes the -1 branch and is skipped, and
    // construction then fails on the missing errorDescription.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorCode = errorCodeAdapter.fromJson(reader) ?: throw unexpectedNull("errorCode",
            "errorCode", reader)
        1 -> errorDescription = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("errorDescription", "errorDescription", reader)
        2 -> errorMessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("errorMessage",
            "errorMessage", reader)
        3 -> errorName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("errorName",
            "errorName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in argument order, so an object holding only errorName is
    // reported as missing errorCode.
    return YourRewardsErrorResponse.Body(
        errorCode = errorCode ?: throw missingProperty("errorCode", "errorCode", reader),
        errorDescription = errorDescription ?: throw missingProperty("errorDescription",
            "errorDescription", reader),
        errorMessage = errorMessage ?: throw missingProperty("errorMessage", "errorMessage",
            reader),
        errorName = errorName ?: throw missingProperty("errorName", "errorName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: YourRewardsErrorResponse.Body?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("errorDescription")
    stringAdapter.toJson(writer, value.errorDescription)
    writer.name("errorMessage")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.name("errorName")
    stringAdapter.toJson(writer, value.errorName)
    writer.endObject()
  }
}
