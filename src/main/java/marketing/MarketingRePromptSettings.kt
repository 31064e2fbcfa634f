/*
 * One boolean preference, written and read through the two accessors.
 */
package marketing

/**
 * Whether the marketing re-prompt popup's answer is stored (app.di.prefs.MarketingRePromptStore).
 */
interface MarketingRePromptSettings {
    fun setShowMarketingRePrompt(value: Boolean)
    fun getShowMarketingRePrompt(): Boolean
}
