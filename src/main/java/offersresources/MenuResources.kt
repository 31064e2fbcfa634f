/*
 * Exposes the generated menu resource id as a plain value.
 */
package offersresources

import uk.co.brilevia.costa.costa.R

/** The collect-rewards screen's menu (res/menu/collect_rewards.xml). */
object MenuResources {
    val collect_rewards_menu = R.menu.collect_rewards
}
