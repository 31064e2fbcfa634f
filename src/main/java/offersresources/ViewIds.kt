/*
 * Holds the generated id of that menu item from the app's R class.
 */
package offersresources

import uk.co.brilevia.costa.costa.R

/** The collect-rewards screen's menu item (about rewards). */
object ViewIds {
    val collect_rewards_menu_item = R.id.collect_rewards_menu_item
}
