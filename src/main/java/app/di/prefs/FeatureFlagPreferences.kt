/*
 * Backs developer feature flags with SharedPreferences: one boolean key per flag, plus a string
 * override for the dashboard experience, and every boolean reads false when unset. The CSD user
 * trial flag is the exception, because it is delegated to the injected CsdUserTrialStorage and so
 * lives under that class's key. dashboardId is the fallback experience whenever no override is
 * stored.
 */
package app.di.prefs

import android.content.SharedPreferences
import app.storage.DeveloperSettingsStorage

class FeatureFlagPreferences(
    private val sharedPreferences: SharedPreferences,
    private val dashboardId: String,
    private val csdUserTrialStorage: CsdUserTrialStorage
) : DeveloperSettingsStorage {

    /**
     * Written under the key "CSD_TRIAL_ENABLED" (constant CLICK_AND_SERVE_ENABLED), which
     * isCsdTrialEnabled reads; this key is separate from the user trial flag.
     */
    override fun setCsdTrialEnabled(isEnabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean(CLICK_AND_SERVE_ENABLED, isEnabled)
            .apply()
    }

    override fun setDigitalTransformationEnabled(isEnabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean(DIGITAL_TRANSFORMATION_ENABLED, isEnabled)
            .apply()
    }

    override fun isDigitalTransformationEnabled(): Boolean =
        sharedPreferences.getBoolean(DIGITAL_TRANSFORMATION_ENABLED, false)

    /**
     * Delegating means this getter and setter always agree with CsdUserTrialStorage.isEnabled(),
     * and clearing that storage also resets what this class reports.
     */
    override fun setCsdUserTrialEnabled(isEnabled: Boolean) {
        csdUserTrialStorage.setEnabled(isEnabled)
    }

    override fun isCsdUserTrialEnabled(): Boolean = csdUserTrialStorage.isEnabled()

    override fun setLoyaltyOptimisationEnabled(isEnabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean(LOYALTY_OPTIMISATION_ENABLED, isEnabled)
            .apply()
    }

    override fun isLoyaltyOptimisationEnabled(): Boolean =
        sharedPreferences.getBoolean(LOYALTY_OPTIMISATION_ENABLED, false)

    override fun isCsdTrialEnabled(): Boolean =
        sharedPreferences.getBoolean(CLICK_AND_SERVE_ENABLED, false)

    override fun isClickAndServePhase2Enabled(): Boolean =
        sharedPreferences.getBoolean(CLICK_AND_SERVE_PHASE_2, false)

    override fun getDashboardExperience(): String {
        // dashboardId is returned when no dev override is stored
        return requireNotNull(sharedPreferences.getString(DEV_DASHBOARD_ITEM_EXPERIENCE, dashboardId))
    }

    /**
     * A stored value takes precedence over dashboardId: after setDashboardExperience("x"),
     * getDashboardExperience returns "x".
     */
    override fun setDashboardExperience(value: String) {
        sharedPreferences.edit().putString(DEV_DASHBOARD_ITEM_EXPERIENCE, value).apply()
    }

    override fun setClickAndServePhase2Enabled(isEnabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean(CLICK_AND_SERVE_PHASE_2, isEnabled)
            .apply()
    }
    override fun setRegLoyaltySubtitleSkipCopyEnabled(isEnabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean(DEV_USE_REG_LOYALTY_SUBTITLE_SKIP_COPY, isEnabled)
            .apply()
    }

    override fun isRegLoyaltySubtitleSkipCopyEnabled(): Boolean =
        sharedPreferences.getBoolean(DEV_USE_REG_LOYALTY_SUBTITLE_SKIP_COPY, false)

    companion object {
        // Some key strings differ from their constant names; changing a string orphans any value
        // already saved under the old key.
        private const val DEV_DASHBOARD_ITEM_EXPERIENCE = "DEV_DASHBOARD_ITEM_EXPERIENCE"
        private const val CLICK_AND_SERVE_ENABLED = "CSD_TRIAL_ENABLED"
        private const val DIGITAL_TRANSFORMATION_ENABLED = "DIGITAL_TRANSFORMATION_ENABLED"
        private const val LOYALTY_OPTIMISATION_ENABLED = "LOYALTY_OPTIMISATION_ENABLED"
        private const val CLICK_AND_SERVE_PHASE_2 = "CLICK_AND_SERVE_PHASE_2_ENABLED"
        private const val DEV_USE_REG_LOYALTY_SUBTITLE_SKIP_COPY = "DEV_USE_REG_LOYALTY_SUBTITLE_SKIP_COPY"
    }
}
