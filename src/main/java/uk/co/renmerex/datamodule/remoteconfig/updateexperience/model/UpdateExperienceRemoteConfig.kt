/*
 * Holds the parsed update-experience remote config. It has a list of available builds, each with
 * its build number, minimum OS level and version name. It also has a map keyed by Int that says
 * whether an update shows in settings and in a modal, and whether that modal can be dismissed.
 * Moshi matches the JSON names given in @Json, not the Kotlin property names.
 */
package uk.co.renmerex.datamodule.remoteconfig.updateexperience.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UpdateExperienceRemoteConfig(
    @Json(name = "available")
    val availableVersions: List<Available>,

    @Json(name = "updateExperience")
    val updateExperiences: Map<Int, BuildUpdateExperience>
) {

    @JsonClass(generateAdapter = true)
    @Keep
    data class Available(
        @Json(name = "build")
        val buildNumber: Int,

        @Json(name = "minimumSupportedOS")
        val minimumSupportedOS: Int,

        @Json(name = "versionName")
        val version: String
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class BuildUpdateExperience(
        @Json(name = "versionName")
        val versionName: String,

        @Json(name = "showInSettings")
        val inSettings: Boolean,

        @Json(name = "modalDismissable")
        val modalDismissable: Boolean,

        @Json(name = "showModal")
        val showModal: Boolean
    )
}
