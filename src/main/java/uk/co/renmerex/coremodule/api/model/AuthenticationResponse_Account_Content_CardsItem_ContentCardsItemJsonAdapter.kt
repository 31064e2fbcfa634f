/*
 * Reads and writes a card's points and identity fields,
 * AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem, as a JSON object with five
 * keys. All five are required and non-null. Each branch rejects an explicit JSON null as it is
 * read, and the constructor call after the loop rejects any key that never appeared. The two Int
 * fields share intAdapter, the three String fields share stringAdapter, and unknown keys are
 * skipped.
 */
package uk.co.renmerex.coremodule.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationResponse_Account_Content_CardsItem_ContentCardsItemJsonAdapter(
  moshi: Moshi,
) :
    JsonAdapter<AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pointsBalance", "pointsValueGBP",
      "type", "cardNumber", "status")

  /**
   * Moshi's Int adapter reads with nextInt, so a fractional value such as 12.5, or one outside the
   * Int range such as 3000000000, raises a data exception instead of being rounded or truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pointsBalance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader):
      AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem {
    var pointsBalance: Int? = null
    var pointsValueGBP: Int? = null
    var type: String? = null
    var cardNumber: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position in options, so 0 is pointsBalance and 4 is status; a
      // repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
            pointsBalance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsBalance",
                "pointsBalance", reader)
        }

        1 -> {
            pointsValueGBP = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("pointsValueGBP", "pointsValueGBP", reader)
        }

        2 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
        }

        3 -> {
            cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
                "cardNumber", reader)
        }

        4 -> {
            status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are checked in argument order, so if both pointsBalance and status are absent the
    // error names pointsBalance.
    return AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem(
        pointsBalance = pointsBalance ?: throw Util.missingProperty("pointsBalance",
          "pointsBalance", reader),
        pointsValueGBP = pointsValueGBP ?: throw Util.missingProperty("pointsValueGBP",
          "pointsValueGBP", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem?) {
    // Null is rejected; output keys follow the fixed order pointsBalance, pointsValueGBP, type,
    // cardNumber, status.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pointsBalance")
    intAdapter.toJson(writer, value_.pointsBalance)
    writer.name("pointsValueGBP")
    intAdapter.toJson(writer, value_.pointsValueGBP)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(87) {
    append("GeneratedJsonAdapter(").append(
      "AuthenticationResponse.Account.Content.CardsItem.ContentCardsItem").append(')') }
}
