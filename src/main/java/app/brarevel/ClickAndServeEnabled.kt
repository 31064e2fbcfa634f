/*
 * Treats click-and-serve phase 2 as enabled when the constructor flag or a developer setting turns
 * it on.
 */
package app.brarevel

import app.storage.DeveloperSettingsStorage
import app.usecase.IsEnabledCheck
import dagger.Lazy

class ClickAndServeEnabled(
    private val developerSettingsStorage: Lazy<DeveloperSettingsStorage>,
    private val isClickAndServePhase2Enabled: Boolean
) : IsEnabledCheck {
    /**
     * Because || short-circuits, the Lazy storage is created and read only when the flag is false.
     */
    override fun execute(): Boolean = isClickAndServePhase2Enabled || developerSettingsStorage.get().isClickAndServePhase2Enabled()
}
