/*
 * Dagger Android injector for BasketRewardsListFragment; its Factory creates a subcomponent for
 * each fragment instance given.
 */
package app.di.fragments2;

import dagger.android.AndroidInjector;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.rewards.BasketRewardsListFragment;

public interface BasketRewardsListFragmentSubcomponent extends AndroidInjector<BasketRewardsListFragment> {

    interface Factory extends AndroidInjector.Factory<BasketRewardsListFragment> {
    }
}
