package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult.ReferralData

/**
 * Reads and writes ReferralCodeResult as a JSON object whose four fields are all required; a
 * missing field or an explicit null fails the read.
 */
class ReferralCodeResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralCodeResult>() {
  /**
   * Position in this list is the index that G returns, so the order must match the when branches
   * in c.
   */
  private val options: JsonReader.b_2 = JsonReader.b_2.a("promoterCode", "isCodeValid", "recipientReferrals",
      "promoterReferrals")

  private val promoterCodeAdapter: JsonAdapter<String> = moshi.f(String::class.java,
      emptySet(), "promoterCode")

  private val isCodeValidAdapter: JsonAdapter<Boolean> = moshi.f(Boolean::class.javaPrimitiveType,
      emptySet(), "isCodeValid")

  /**
   * One adapter serves both recipientReferrals and promoterReferrals, since both hold
   * ReferralData.
   */
  private val referralDataAdapter: JsonAdapter<ReferralData> =
      moshi.f(ReferralCodeResult.ReferralData::class.java, emptySet(), "recipientReferrals")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReferralCodeResult").append(')')
  }

  override fun c(reader: JsonReader): ReferralCodeResult {
    var promoterCode: String? = null
    var isCodeValid: Boolean? = null
    var recipientReferrals: ReferralData? = null
    var promoterReferrals: ReferralData? = null
    reader.t()

    while (reader.hasNext()) {
      when (reader.G(options)) {
        // An explicit JSON null is rejected here, while an absent key is caught only after the
        // loop.
        0 -> promoterCode = promoterCodeAdapter.c(reader) ?: throw Util.x("promoterCode", "promoterCode", reader)

        1 -> isCodeValid = isCodeValidAdapter.c(reader) ?: throw Util.x("isCodeValid", "isCodeValid", reader)

        2 -> recipientReferrals = referralDataAdapter.c(reader) ?: throw Util.x("recipientReferrals", "recipientReferrals", reader)

        3 -> promoterReferrals = referralDataAdapter.c(reader) ?: throw Util.x("promoterReferrals", "promoterReferrals", reader)

        -1 -> {
          reader.a0()
          reader.W()
        }
      }
    }
    reader.v()
    // Every field must have been seen; with a duplicate key, the last value read wins.
    return ReferralCodeResult(
        promoterCode = promoterCode ?: throw Util.o("promoterCode", "promoterCode", reader),
        isCodeValid = isCodeValid ?: throw Util.o("isCodeValid", "isCodeValid",
            reader),
        recipientReferrals = recipientReferrals ?: throw Util.o("recipientReferrals",
            "recipientReferrals", reader),
        promoterReferrals = promoterReferrals ?: throw Util.o("promoterReferrals",
            "promoterReferrals", reader)
    )
  }

  override fun j(writer: JsonWriter, result: ReferralCodeResult?) {
    // Writing a null result throws; callers need the nullSafe wrapper to write null.
    if (result == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.u()
    writer.B("promoterCode")
    promoterCodeAdapter.j(writer, result.promoterCode)
    writer.B("isCodeValid")
    isCodeValidAdapter.j(writer, result.isCodeValid)
    writer.B("recipientReferrals")
    referralDataAdapter.j(writer, result.recipientReferrals)
    writer.B("promoterReferrals")
    referralDataAdapter.j(writer, result.promoterReferrals)
    writer.y()
  }
}
