/*
 * Analytics value with optional string params, empty by default; YouValue carries "You".
 */
package app.text.localized

import analytics.AnalyticsScreen

open class ParameterizedValue(
    override val value: String,
    override val params: Map<String, String> = mapOf()
) : AnalyticsScreen {

    object YouValue : ParameterizedValue("You")
}
