package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult.ReferralData

/**
 * Both fields are optional, so an empty object reads as ReferralData with two nulls.
 */
class ReferralCodeResult_ReferralDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralData>()
{
  private val options: JsonReader.b_2 = JsonReader.b_2.a("pointsReferral", "beansReferral")

  private val pointsReferralAdapter: JsonAdapter<PointsReferral> =
      moshi.f(PointsReferral::class.java, emptySet(), "pointsReferral")

  private val beansReferralAdapter: JsonAdapter<BeansReferral> =
      moshi.f(BeansReferral::class.java, emptySet(), "beansReferral")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ReferralCodeResult.ReferralData").append(')')
  }

  override fun c(reader: JsonReader): ReferralData {
    var pointsReferral: PointsReferral? = null
    var beansReferral: BeansReferral? = null
    reader.t()

    while (reader.hasNext()) {
      when (reader.G(options)) {
        // No null check here: an absent key and an explicit null both leave the field null.
        0 -> pointsReferral = pointsReferralAdapter.c(reader)
        1 -> beansReferral = beansReferralAdapter.c(reader)
        -1 -> {
          // Unknown keys and their values are skipped rather than failing the read.
          reader.a0()
          reader.W()
        }
      }
    }
    reader.v()
    return ReferralData(
        pointsReferral = pointsReferral,
        beansReferral = beansReferral
    )
  }

  override fun j(writer: JsonWriter, data: ReferralData?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.u()
    writer.B("pointsReferral")
    // Both keys are always written, even when the value is null.
    pointsReferralAdapter.j(writer, data.pointsReferral)
    writer.B("beansReferral")
    beansReferralAdapter.j(writer, data.beansReferral)
    writer.y()
  }
}
