/*
 * Each developer flag has a setter paired with a getter, so a settings screen can write a switch
 * and any other code can read the same value back. The dashboard experience is the one value kept
 * as a String rather than a Boolean. Unlike most storages here, this interface does not extend
 * Clearable, so it declares no way to reset these settings.
 */
package app.storage

/**
 * The developer settings: the dashboard experience chosen on the dev settings screen (falling back to
 * the configured dashboard id) and the feature flags switched there.
 */
interface DeveloperSettingsStorage {
    fun setCsdTrialEnabled(isEnabled: Boolean)
    fun isCsdTrialEnabled(): Boolean
    fun setDigitalTransformationEnabled(isEnabled: Boolean)
    fun isDigitalTransformationEnabled(): Boolean
    fun setCsdUserTrialEnabled(isEnabled: Boolean)
    fun isCsdUserTrialEnabled(): Boolean
    fun setLoyaltyOptimisationEnabled(isEnabled: Boolean)
    fun isLoyaltyOptimisationEnabled(): Boolean
    fun setClickAndServePhase2Enabled(isEnabled: Boolean)
    fun isClickAndServePhase2Enabled(): Boolean
    fun getDashboardExperience(): String
    fun setDashboardExperience(value: String)
    fun setRegLoyaltySubtitleSkipCopyEnabled(isEnabled: Boolean)
    fun isRegLoyaltySubtitleSkipCopyEnabled(): Boolean
}
