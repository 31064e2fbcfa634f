/*
 * Navigation contract; openOrderDetails takes the order, a flag for linking it to the rewards
 * dashboard, and a referrer.
 */
package yourrewards

import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/** Where the your-rewards screen leads: a past order's details, or home. */
interface YourRewardsNavigation {
    fun openOrderDetails(lastPlacedOrder: PlacedOrder, linkOrderToRewardsDashboard: Boolean, referrer: String)

    fun openHome()
}
