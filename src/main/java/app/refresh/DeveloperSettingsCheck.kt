package app.refresh

import app.usecase.IsSelectedCheck
import developer.DeveloperSettingsStorage

/**
 * A check that returns true if the user turned Developer settings on.
 */
class DeveloperSettingsCheck(private val developerSettingsStorage: DeveloperSettingsStorage) :
    IsSelectedCheck {
    /**
     * Reads the stored flag on every call, so changes take effect on the next check.
     */
    override fun execute(): Boolean = developerSettingsStorage.isDeveloperSettingsEnabled()
}
