/*
 * Converts AccountResponse to and from a JSON object with the keys promoterCode, dateOfBirth and
 * beansSequence. fromJson keeps each value in a local as its key arrives, in any order, and builds
 * the object only after endObject, so the required fields are checked once all keys have been
 * seen. promoterCode and dateOfBirth are required non-null strings sharing one String adapter,
 * while beansSequence is an optional list of strings.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountResponse>() {
  /**
   * Each name's position in this list is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promoterCode",
      "dateOfBirth",
      "beansSequence")

  private val promoterCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "promoterCode")

  private val beansSequenceAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
      "beansSequence")

  override fun fromJson(reader: JsonReader): AccountResponse {
    var promoterCode: String? = null
    var dateOfBirth: String? = null
    var beansSequence: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once, while a key that never
        // appears is caught after the loop.
        0 -> promoterCode = promoterCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoterCode",
            "promoterCode", reader)

        1 -> dateOfBirth = promoterCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth",
            "dateOfBirth", reader)

        // JSON null and a missing key both leave beansSequence null, and neither is an error.
        2 -> beansSequence = beansSequenceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"promoterCode":"A"} reaches here with dateOfBirth still null and throws
    // missingProperty for dateOfBirth.
    return AccountResponse(
        promoterCode = promoterCode ?: throw Util.missingProperty("promoterCode", "promoterCode", reader),
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader),
        beansSequence = beansSequence
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written in this fixed order, whatever their values.
    writer.beginObject()
    writer.name("promoterCode")
    promoterCodeAdapter.toJson(writer, value_.promoterCode)
    writer.name("dateOfBirth")
    promoterCodeAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("beansSequence")
    beansSequenceAdapter.toJson(writer, value_.beansSequence)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AccountResponse").append(')')
    }
}
