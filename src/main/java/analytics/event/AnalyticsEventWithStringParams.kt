/*
 * Screen analytics value whose parameters are strings only and empty by default; beans
 * transactions history and order history are predefined.
 */
package analytics.event

import analytics.AnalyticsScreen

open class AnalyticsEventWithStringParams(
    override val value: String, override val params: Map<String, String> = emptyMap()
) : AnalyticsScreen {

    object TransactionsHistoryBeansEvent : AnalyticsEventWithStringParams("Transactions History Beans")

    object OrderHistoryEvent : AnalyticsEventWithStringParams("Order History")
}
