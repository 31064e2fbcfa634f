/*
 * Converts the JSON object for UpdateExperienceRemoteConfig.Available to and from the Kotlin type
 * with Moshi. fromJson reads the object's keys once, matches each against a fixed option table and
 * keeps each matched value in a nullable local. After the object closes, any local still null
 * makes it throw, so all three keys are required. toJson writes the same three keys in a fixed
 * order. JSON names differ from property names: "build" maps to buildNumber and "versionName" maps
 * to version.
 */
package uk.co.renmerex.datamodule.remoteconfig.updateexperience.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateExperienceRemoteConfig_AvailableJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateExperienceRemoteConfig.Available>() {
  /**
   * The order here sets the index that selectName returns: 0 for "build", 1 for
   * "minimumSupportedOS" and 2 for "versionName", and the when branches below depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("build", "minimumSupportedOS",
      "versionName")

  /**
   * One Int adapter serves both integer fields, buildNumber and minimumSupportedOS.
   */
  private val buildNumberAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "buildNumber")

  private val versionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("UpdateExperienceRemoteConfig.Available")
      append(')')
    }

  override fun fromJson(reader: JsonReader): UpdateExperienceRemoteConfig.Available {
    var buildNumber: Int? = null
    var minimumSupportedOS: Int? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a known key throws here at once instead of being treated as absent.
            buildNumber = buildNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildNumber",
                "build", reader)
        }
        1 -> {
            minimumSupportedOS = buildNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumSupportedOS",
                "minimumSupportedOS", reader)
        }
        2 -> {
            version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                "versionName", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue consumes the whole value, including a nested object or array, so extra
            // remote fields never break parsing.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty reports both the
    // property and the JSON key. For example, {"build":5,"versionName":"2.1"} fails on
    // minimumSupportedOS. If a key repeats, the last value wins because each match overwrites the
    // local.
    return UpdateExperienceRemoteConfig.Available(
        buildNumber = buildNumber ?: throw Util.missingProperty("buildNumber", "build", reader),
        minimumSupportedOS = minimumSupportedOS ?: throw Util.missingProperty("minimumSupportedOS",
            "minimumSupportedOS", reader),
        version = version ?: throw Util.missingProperty("version", "versionName", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: UpdateExperienceRemoteConfig.Available?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("build")
    buildNumberAdapter.toJson(writer, value.buildNumber)
    writer.name("minimumSupportedOS")
    buildNumberAdapter.toJson(writer, value.minimumSupportedOS)
    writer.name("versionName")
    versionAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
