/*
 * Reads and writes UpdateExperienceRemoteConfig as a JSON object with the keys "available" and
 * "updateExperience". The constructor gets two delegate adapters from Moshi once, one for the list
 * and one for the Int-keyed map. fromJson collects both values while streaming through the object
 * and only then builds the data class. toJson writes them back in a fixed order.
 */
package uk.co.renmerex.datamodule.remoteconfig.updateexperience.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateExperienceRemoteConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateExperienceRemoteConfig>() {

    /**
     * Index order matters: selectName returns 0 for "available" and 1 for "updateExperience",
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("available", "updateExperience")

    private val availableVersionsAdapter: JsonAdapter<List<UpdateExperienceRemoteConfig.Available>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UpdateExperienceRemoteConfig.Available::class.java),
            emptySet(),
            "availableVersions"
        )

    /**
     * Int::class.javaObjectType requests a map keyed by boxed Integer, since Java generic type
     * arguments must be object types.
     */
    private val updateExperiencesAdapter: JsonAdapter<Map<Int, UpdateExperienceRemoteConfig.BuildUpdateExperience>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, UpdateExperienceRemoteConfig.BuildUpdateExperience::class.java),
            emptySet(),
            "updateExperiences"
        )

    /**
     * Keys may arrive in any order, and a repeated key overwrites the value read earlier.
     */
    override fun fromJson(reader: JsonReader): UpdateExperienceRemoteConfig {
        var updateExperiences: Map<Int, UpdateExperienceRemoteConfig.BuildUpdateExperience>? = null
        var availableVersions: List<UpdateExperienceRemoteConfig.Available>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws unexpectedNull at once rather than
                // being treated as absent.
                0 -> availableVersions =
                    availableVersionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableVersions", "available", reader)

                1 -> updateExperiences =
                    updateExperiencesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateExperiences", "updateExperience", reader)

                -1 -> {
                    // An unknown key gives -1; both its name and its value are skipped so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its variable null and fails here with
        // missingProperty, after the whole object has been consumed.
        return UpdateExperienceRemoteConfig(
            availableVersions = availableVersions ?: throw Util.missingProperty(
                "availableVersions",
                "available",
                reader
            ),
            updateExperiences = updateExperiences ?: throw Util.missingProperty(
                "updateExperiences",
                "updateExperience",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateExperienceRemoteConfig?) {
        // Null input is refused; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("available")
        availableVersionsAdapter.toJson(writer, value.availableVersions)
        writer.name("updateExperience")
        updateExperiencesAdapter.toJson(writer, value.updateExperiences)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 50) {
            append("GeneratedJsonAdapter(")
            append("UpdateExperienceRemoteConfig")
            append(')')
        }
}
