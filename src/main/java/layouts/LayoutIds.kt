/*
 * Each value is a distinct layout resource id, so it both names the row's layout and serves as a
 * unique view type.
 */
package layouts

import uk.co.brilevia.costa.costa.R

/** The offers list's row types (YourOffersItemAdapter's view types): each row's layout. */
object LayoutIds {
    val HEADER = R.layout.offers_label
    val MULTIPLE_REWARDS = R.layout.offers_multiple_rewards_item
    val PROMOTION = R.layout.offers_promotion_item
    val ADD_REWARD_CODE = R.layout.offers_add_reward_code
    val CEX_REWARDS = R.layout.offers_cex_item
    val CEX_MULTIPLE_REWARDS = R.layout.offers_cex_multiple_item
}
