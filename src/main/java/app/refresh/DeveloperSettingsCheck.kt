package app.refresh

import app.usecase.IsSelectedCheck
import app.storage.DeveloperSettingsStorage

/**
 * A check that returns true if the digital transformation flag is on in the developer settings.
 */
class DeveloperSettingsCheck(private val developerSettingsStorage: DeveloperSettingsStorage) :
    IsSelectedCheck {
    /**
     * Reads the stored flag on every call, so changes take effect on the next check.
     */
    override fun execute(): Boolean = developerSettingsStorage.isDigitalTransformationEnabled()
}
