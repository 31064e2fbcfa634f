/*
 * Leaves the rewards screen either for the details of a placed order or for home.
 */
package app.di.screens

import app.resources6.R
import app.ui2.startActivityInNewTask
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity
import yourrewards.YourRewardsNavigation

class YourRewardsNavigator(private val yourRewardsActivity: YourRewardsActivity) : YourRewardsNavigation {

    /**
     * referrer is forwarded as the order screen's deeplinkSource.
     */
    override fun openOrderDetails(lastPlacedOrder: PlacedOrder, linkOrderToRewardsDashboard: Boolean, referrer: String) {
        yourRewardsActivity.startActivity(
            PlacedOrderActivity.createIntent(
                context = yourRewardsActivity,
                order = lastPlacedOrder,
                shouldLinkOrderToRewardsDashboard = linkOrderToRewardsDashboard,
                deeplinkSource = referrer
            )
        )
    }

    override fun openHome() {
        val onHomeNavigationResponseSelectHome = R.id.navigation_express_order
        val homeIntent = HomeActivity.launcher.createInitialTabIntent(yourRewardsActivity, onHomeNavigationResponseSelectHome)
        // Started through startActivityInNewTask, unlike openOrderDetails, which uses a plain
        // startActivity.
        yourRewardsActivity.startActivityInNewTask(homeIntent)
    }
}
