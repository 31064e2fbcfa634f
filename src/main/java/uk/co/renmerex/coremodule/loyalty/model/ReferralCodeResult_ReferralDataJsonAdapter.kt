/*
 * Converts ReferralData to and from a JSON object holding two optional keys, pointsReferral and
 * beansReferral, each handled by its own adapter from the Moshi instance. Unlike
 * ReferralCodeResult, nothing here is required: fromJson keeps whatever is present, and toJson
 * always writes both keys.
 */
package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult.ReferralData

class ReferralCodeResult_ReferralDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralData>()
{
  private val options: JsonReader.Options = JsonReader.Options.of("pointsReferral", "beansReferral")

  private val pointsReferralAdapter: JsonAdapter<PointsReferral> =
      moshi.adapter(PointsReferral::class.java, emptySet(), "pointsReferral")

  private val beansReferralAdapter: JsonAdapter<BeansReferral> =
      moshi.adapter(BeansReferral::class.java, emptySet(), "beansReferral")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ReferralCodeResult.ReferralData").append(')')
  }

  override fun fromJson(reader: JsonReader): ReferralData {
    var pointsReferral: PointsReferral? = null
    var beansReferral: BeansReferral? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // An absent key and a key whose adapter yields null both leave the field null, since there
      // is no null or missing check; unknown keys (-1) are skipped, name first and then value.
      when (reader.selectName(options)) {
        0 -> pointsReferral = pointsReferralAdapter.fromJson(reader)
        1 -> beansReferral = beansReferralAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReferralData(
        pointsReferral = pointsReferral,
        beansReferral = beansReferral
    )
  }

  /**
   * A null ReferralData throws; otherwise both names are written even when a field is null.
   */
  override fun toJson(writer: JsonWriter, data: ReferralData?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pointsReferral")
    pointsReferralAdapter.toJson(writer, data.pointsReferral)
    writer.name("beansReferral")
    beansReferralAdapter.toJson(writer, data.beansReferral)
    writer.endObject()
  }
}
