/*
 * Converts the JSON object for UpdateExperienceRemoteConfig.BuildUpdateExperience to and from the
 * Kotlin type with Moshi. fromJson reads keys in any order, stores each known one in a nullable
 * local and skips unknown ones. Once the object ends, it builds the value and throws if any of the
 * four keys was absent. toJson writes all four keys back under their JSON names, so a value
 * survives a round trip through this adapter unchanged.
 */
package uk.co.renmerex.datamodule.remoteconfig.updateexperience.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateExperienceRemoteConfig_BuildUpdateExperienceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateExperienceRemoteConfig.BuildUpdateExperience>() {
  /**
   * The index of each name (0 to 3) must match the when branches in fromJson. The JSON key
   * "showInSettings" feeds the property inSettings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("versionName", "showInSettings",
      "modalDismissable", "showModal")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "versionName")

  /**
   * This single Boolean adapter is reused for all three flags: inSettings, modalDismissable and
   * showModal.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "inSettings")

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("UpdateExperienceRemoteConfig.BuildUpdateExperience")
      append(')')
    }

  override fun fromJson(reader: JsonReader): UpdateExperienceRemoteConfig.BuildUpdateExperience {
    var versionName: String? = null
    var inSettings: Boolean? = null
    var modalDismissable: Boolean? = null
    var showModal: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            versionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionName",
                "versionName", reader)
        }
        1 -> {
            // The error names both the property and its differing JSON key, "showInSettings", so a
            // remote config mistake can be traced to the right field.
            inSettings = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inSettings",
                "showInSettings", reader)
        }
        2 -> {
            modalDismissable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modalDismissable",
                "modalDismissable", reader)
        }
        3 -> {
            showModal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showModal",
                "showModal", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four fields are required with no defaults. For example,
    // {"versionName":"3.0","showInSettings":true,"showModal":false} throws for modalDismissable
    // even though the other three parsed.
    return UpdateExperienceRemoteConfig.BuildUpdateExperience(
        versionName = versionName ?: throw Util.missingProperty("versionName", "versionName",
            reader),
        inSettings = inSettings ?: throw Util.missingProperty("inSettings", "showInSettings",
            reader),
        modalDismissable = modalDismissable ?: throw Util.missingProperty("modalDismissable",
            "modalDismissable", reader),
        showModal = showModal ?: throw Util.missingProperty("showModal", "showModal", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: UpdateExperienceRemoteConfig.BuildUpdateExperience?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, under their JSON names rather than
    // the property names.
    writer.beginObject()
    writer.name("versionName")
    stringAdapter.toJson(writer, value.versionName)
    writer.name("showInSettings")
    booleanAdapter.toJson(writer, value.inSettings)
    writer.name("modalDismissable")
    booleanAdapter.toJson(writer, value.modalDismissable)
    writer.name("showModal")
    booleanAdapter.toJson(writer, value.showModal)
    writer.endObject()
  }
}
