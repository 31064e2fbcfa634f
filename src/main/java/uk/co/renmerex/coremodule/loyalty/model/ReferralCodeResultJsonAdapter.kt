package uk.co.renmerex.coremodule.loyalty.model

import kj.h_2
import kj.k_2
import kj.p_2
import kj.s_2
import mj.c_2
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult.ReferralData

/**
 * Reads and writes ReferralCodeResult as a JSON object whose four fields are all required; a
 * missing field or an explicit null fails the read.
 */
class ReferralCodeResultJsonAdapter(moshi: s_2) : h_2<ReferralCodeResult>() {
  /**
   * Position in this list is the index that G returns, so the order must match the when branches
   * in c.
   */
  private val options: k_2.b_2 = k_2.b_2.a("promoterCode", "isCodeValid", "recipientReferrals",
      "promoterReferrals")

  private val promoterCodeAdapter: h_2<String> = moshi.f(String::class.java,
      emptySet(), "promoterCode")

  private val isCodeValidAdapter: h_2<Boolean> = moshi.f(Boolean::class.javaPrimitiveType,
      emptySet(), "isCodeValid")

  /**
   * One adapter serves both recipientReferrals and promoterReferrals, since both hold
   * ReferralData.
   */
  private val referralDataAdapter: h_2<ReferralData> =
      moshi.f(ReferralCodeResult.ReferralData::class.java, emptySet(), "recipientReferrals")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReferralCodeResult").append(')')
  }

  override fun c(reader: k_2): ReferralCodeResult {
    var promoterCode: String? = null
    var isCodeValid: Boolean? = null
    var recipientReferrals: ReferralData? = null
    var promoterReferrals: ReferralData? = null
    reader.t()

    while (reader.hasNext()) {
      when (reader.G(options)) {
        // An explicit JSON null is rejected here, while an absent key is caught only after the
        // loop.
        0 -> promoterCode = promoterCodeAdapter.c(reader) ?: throw c_2.x("promoterCode", "promoterCode", reader)

        1 -> isCodeValid = isCodeValidAdapter.c(reader) ?: throw c_2.x("isCodeValid", "isCodeValid", reader)

        2 -> recipientReferrals = referralDataAdapter.c(reader) ?: throw c_2.x("recipientReferrals", "recipientReferrals", reader)

        3 -> promoterReferrals = referralDataAdapter.c(reader) ?: throw c_2.x("promoterReferrals", "promoterReferrals", reader)

        -1 -> {
          reader.a0()
          reader.W()
        }
      }
    }
    reader.v()
    // Every field must have been seen; with a duplicate key, the last value read wins.
    return ReferralCodeResult(
        promoterCode = promoterCode ?: throw c_2.o("promoterCode", "promoterCode", reader),
        isCodeValid = isCodeValid ?: throw c_2.o("isCodeValid", "isCodeValid",
            reader),
        recipientReferrals = recipientReferrals ?: throw c_2.o("recipientReferrals",
            "recipientReferrals", reader),
        promoterReferrals = promoterReferrals ?: throw c_2.o("promoterReferrals",
            "promoterReferrals", reader)
    )
  }

  override fun j(writer: p_2, result: ReferralCodeResult?) {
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
