/*
 * Gives each order history fragment a YourRewardsNavigation built over the activity that hosts it.
 */
package app.di.basket;

import app.di.screens.YourRewardsNavigator;
import app.orderhistory.OrderHistoryFragment;
import dagger.Module;
import dagger.Provides;
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity;
import yourrewards.YourRewardsNavigation;

/**
 * The order history's own bindings, in each OrderHistoryFragment's injector: its navigation, over the
 * YourRewardsActivity that hosts it (an order opens the placed-order screen).
 */
@Module
public abstract class OrderHistoryScreenModule {

    @Provides
    static YourRewardsNavigation provideYourRewardsNavigation(OrderHistoryFragment fragment) {
        // The fragment must be attached to a YourRewardsActivity when this runs. requireActivity
        // throws IllegalStateException if the fragment is detached, and the cast throws
        // ClassCastException under any other host.
        return new YourRewardsNavigator((YourRewardsActivity) fragment.requireActivity());
    }
}
