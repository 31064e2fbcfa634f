/*
 * Converts ReferralCodeResult to and from a JSON object with four required keys. fromJson reads
 * the keys in any order and routes each value through one of three adapters taken from the Moshi
 * instance. Only after endObject does it check that all four keys were seen. toJson writes them
 * back in the order of options.
 */
package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult.ReferralData

class ReferralCodeResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralCodeResult>() {
  /**
   * Position in this list is the index that G returns, so the order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promoterCode", "isCodeValid", "recipientReferrals",
      "promoterReferrals")

  private val promoterCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "promoterCode")

  private val isCodeValidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCodeValid")

  /**
   * One adapter serves both recipientReferrals and promoterReferrals, since both hold
   * ReferralData; the name passed here is only the first of the two.
   */
  private val referralDataAdapter: JsonAdapter<ReferralData> =
      moshi.adapter(ReferralCodeResult.ReferralData::class.java, emptySet(), "recipientReferrals")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReferralCodeResult").append(')')
  }

  override fun fromJson(reader: JsonReader): ReferralCodeResult {
    var promoterCode: String? = null
    var isCodeValid: Boolean? = null
    var recipientReferrals: ReferralData? = null
    var promoterReferrals: ReferralData? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not listed; a repeated key
      // simply overwrites the value read earlier.
      when (reader.selectName(options)) {
        // If the adapter yields null for a key that is present, parsing fails at once here, while
        // a key that never appears is only caught after endObject by missingProperty.
        0 -> promoterCode = promoterCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoterCode", "promoterCode", reader)

        1 -> isCodeValid = isCodeValidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCodeValid", "isCodeValid", reader)

        2 -> recipientReferrals = referralDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipientReferrals", "recipientReferrals", reader)

        3 -> promoterReferrals = referralDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoterReferrals", "promoterReferrals", reader)

        -1 -> {
          // On -1 the name is still unread, so it is skipped before its value; for example an
          // extra key holding a nested object is dropped whole and the loop moves to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReferralCodeResult(
        promoterCode = promoterCode ?: throw Util.missingProperty("promoterCode", "promoterCode", reader),
        isCodeValid = isCodeValid ?: throw Util.missingProperty("isCodeValid", "isCodeValid",
            reader),
        recipientReferrals = recipientReferrals ?: throw Util.missingProperty("recipientReferrals",
            "recipientReferrals", reader),
        promoterReferrals = promoterReferrals ?: throw Util.missingProperty("promoterReferrals",
            "promoterReferrals", reader)
    )
  }

  /**
   * Writes all four keys in the same order as options whatever their values; a null result throws
   * instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, result: ReferralCodeResult?) {
    if (result == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promoterCode")
    promoterCodeAdapter.toJson(writer, result.promoterCode)
    writer.name("isCodeValid")
    isCodeValidAdapter.toJson(writer, result.isCodeValid)
    writer.name("recipientReferrals")
    referralDataAdapter.toJson(writer, result.recipientReferrals)
    writer.name("promoterReferrals")
    referralDataAdapter.toJson(writer, result.promoterReferrals)
    writer.endObject()
  }
}
