/*
 * Open analytics event holding a string value and params, defaulting to empty.
 */
package app.offers.model

import analytics.AnalyticsEvent2

open class ValueWithParams(
    override val value: String,
    override val params: Map<String, Any> = emptyMap(),
) : AnalyticsEvent2
