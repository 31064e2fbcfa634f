/*
 * Defines named analytics events, each with a fixed event name and a parameter map; the
 * scan-at-till reward events put the reward string under the "reward" key.
 */
package app.analytics.event

import analytics.AnalyticsEvent2

open class AnalyticsEvent(
  override val value: String,
  override val params: Map<String, Any> = mapOf()
) : AnalyticsEvent2 {

  object AddWallet : AnalyticsEvent(
    value = "add_wallet"
  )

  data class AddRewardFailureScanAtTill(
    private val reward: String
  ) : AnalyticsEvent(
    value = "add_reward_failure_scan_at_till",
    params = mapOf("reward" to reward)
  )

  data class AddRewardSuccessScanAtTill(
    private val reward: String
  ) : AnalyticsEvent(
    value = "add_reward_success_scan_at_till",
    params = mapOf("reward" to reward)
  )

}
