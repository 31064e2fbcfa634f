/*
 * Converts between a JSON error object with "body" and "statusCode" keys and
 * YourRewardsErrorResponse. fromJson reads keys in any order, skips unknown ones, and sends the
 * nested body to the adapter Moshi supplies for YourRewardsErrorResponse.Body. Both fields are
 * required and non-null. toJson writes body before statusCode and refuses a null value.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class YourRewardsErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<YourRewardsErrorResponse>() {
  /**
   * Index 0 selects body and 1 selects statusCode; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body", "statusCode")

  /**
   * Validation of the nested fields happens inside the Body adapter, so a faulty body fails there
   * before this adapter checks its own fields.
   */
  private val bodyAdapter: JsonAdapter<YourRewardsErrorResponse.Body> = moshi.adapter(
      YourRewardsErrorResponse.Body::class.java, emptySet(), "body")

  private val statusCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "statusCode")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("YourRewardsErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): YourRewardsErrorResponse {
    var body: YourRewardsErrorResponse.Body? = null
    var statusCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for body fails at once with the reader's path, rather than at
        // construction.
        0 -> body = bodyAdapter.fromJson(reader) ?: throw unexpectedNull("body", "body", reader)
        1 -> statusCode = statusCodeAdapter.fromJson(reader) ?: throw unexpectedNull("statusCode",
            "statusCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // body is checked before statusCode, so an empty object {} is reported as missing body.
    return YourRewardsErrorResponse(
        body = body ?: throw missingProperty("body", "body", reader),
        statusCode = statusCode ?: throw missingProperty("statusCode", "statusCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: YourRewardsErrorResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("body")
    bodyAdapter.toJson(writer, value.body)
    writer.name("statusCode")
    statusCodeAdapter.toJson(writer, value.statusCode)
    writer.endObject()
  }
}
