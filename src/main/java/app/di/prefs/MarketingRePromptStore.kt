/*
 * Persists one boolean in SharedPreferences saying whether the marketing re-prompt should be
 * shown.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import marketing.MarketingRePromptSettings

class MarketingRePromptStore(private val sharedPreferences: SharedPreferences) : MarketingRePromptSettings {

    override fun setShowMarketingRePrompt(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SHOW_MARKETING_RE_PROMPT_POP_UP_FOR_V_4_48_0, value)
        }
    }

    /**
     * Returns false until a value has been saved.
     */
    override fun getShowMarketingRePrompt(): Boolean =
        sharedPreferences.getBoolean(SHOW_MARKETING_RE_PROMPT_POP_UP_FOR_V_4_48_0, false)

    companion object {
        // Changing this key string would leave values saved earlier unread, and the getter would
        // fall back to false.
        private const val SHOW_MARKETING_RE_PROMPT_POP_UP_FOR_V_4_48_0 =
            "SHOW_MARKETING_RE_PROMPT_POP_UP_FOR_V4_48_0"
    }
}
