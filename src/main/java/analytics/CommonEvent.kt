/*
 * Implements AnalyticsScreen, not AnalyticsEvent2, so it goes through trackScreen or trackView
 * with String-only parameters.
 */
package analytics

/** Views tracked the same way across screens: a reward code applied (the offers tab's add-a-reward row). */
open class CommonEvent(
    override val value: String,
    override val params: Map<String, String> = emptyMap(),
) : AnalyticsScreen {

    object RewardCodeApplied : CommonEvent("Reward Code Applied")
}
