/*
 * Converts card details, three required strings under card_number, card_type and token, between
 * JSON and Session3dsRequest.Payment.AdditionalData using one shared string adapter. Reading
 * rejects nulls and missing keys, ignores unknown keys and keeps the last value of a repeated key.
 * Writing emits the three keys in that same order.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Session3dsRequest_Payment_AdditionalDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<Session3dsRequest.Payment.AdditionalData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("card_number", "card_type", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardNumber")

  /**
   * 62 is the exact label length: 21 for the prefix, 40 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(62) {
    append("GeneratedJsonAdapter(").append("Session3dsRequest.Payment.AdditionalData").append(')')
  }

  public override fun fromJson(reader: JsonReader): Session3dsRequest.Payment.AdditionalData {
    reader.beginObject()
    var cardNumber: String? = null
    var cardType: String? = null
    var token: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The first argument is the Kotlin property and the second the JSON key, so the error
        // names both.
        0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
                "card_number", reader)

        1 -> cardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType", "card_type",
            reader)

        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in argument order, so when several keys are missing the error names
    // card_number first.
    return Session3dsRequest.Payment.AdditionalData(
      cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "card_number", reader),
      cardType = cardType ?: throw Util.missingProperty("cardType", "card_type", reader),
      token = token ?: throw Util.missingProperty("token", "token", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, data:
      Session3dsRequest.Payment.AdditionalData?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Values are written exactly as held, with no change or omission, in the fixed key order.
    writer.beginObject()
    writer.name("card_number")
    stringAdapter.toJson(writer, data.cardNumber)
    writer.name("card_type")
    stringAdapter.toJson(writer, data.cardType)
    writer.name("token")
    stringAdapter.toJson(writer, data.token)
    writer.endObject()
  }
}
