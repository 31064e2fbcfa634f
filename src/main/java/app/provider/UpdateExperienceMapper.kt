/*
 * Turns the remote update configuration into an UpdateState for the installed build, using the
 * build number and SDK level injected at construction. map starts from Required and relaxes it
 * only when the config has an entry for the current build and lists a newer build.
 * findAvailableMinimumSDK then chooses between offering the update and going idle.
 */
package app.provider

import app.mapping.Mapper
import app.update.UpdateState
import uk.co.renmerex.datamodule.remoteconfig.updateexperience.model.UpdateExperienceRemoteConfig
import javax.inject.Inject
import javax.inject.Named

class UpdateExperienceMapper @Inject constructor(
    @Named("buildNumber") private val versionCode: Int,
    @Named("sdkVersion") private val sdkVersion: Int
) : Mapper<UpdateExperienceRemoteConfig, UpdateState> {

    override fun map(value: UpdateExperienceRemoteConfig): UpdateState {
        // Stays Required when the current build has no entry or no listed build is newer.
        var mapToState: UpdateState = UpdateState.Required

        value.run {
            val updateState: UpdateExperienceRemoteConfig.BuildUpdateExperience? = updateExperiences[versionCode]
            val availableVersion = availableVersions.firstOrNull { it.buildNumber > versionCode }

            if (updateState != null && availableVersions.isNotEmpty() && availableVersion != null) {
                // Example: build 100 on SDK 26, with builds 101 needing SDK 28 and 102 needing SDK
                // 24, finds 102, so the entry's modal flags are passed on. If no newer build fits
                // this SDK, a non-dismissable modal gives Idle; otherwise the state stays
                // Required.
                findAvailableMinimumSDK(value)
                    ?.let { mapToState = UpdateState.UpdateAvailable(updateState.showModal, updateState.modalDismissable, updateState.inSettings) }
                    ?: run {
                        if (!updateState.modalDismissable) {
                            mapToState = UpdateState.Idle
                        }
                    }
                }
            }

        return mapToState
    }

    // Newest build above the current one that still supports this OS version.
    private fun findAvailableMinimumSDK(value: UpdateExperienceRemoteConfig): UpdateExperienceRemoteConfig.Available? {
        return value.availableVersions
            .filter { it.buildNumber > versionCode }
            .filter { it.minimumSupportedOS <= sdkVersion }
            .maxByOrNull { it.buildNumber }
    }
}
