/*
 * Static member injectors that write the list adapter and the view-model factory straight into
 * fields of BasketRewardsListFragment. Each is a plain field assignment with no checks, so a null
 * argument is stored as is.
 */
package app.basket.rewards;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.ItemAdapter;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.rewards.BasketRewardsListFragment;

public final class RewardsFragmentInjector {
  public static void injectPresenter(BasketRewardsListFragment fragment, ItemAdapter itemAdapter) {
    fragment.adapter = itemAdapter;
  }

  public static void injectViewModelFactory(BasketRewardsListFragment basketRewardsListFragment, ViewModelProvider.Factory viewModelFactory) {
    basketRewardsListFragment.viewModelFactory = viewModelFactory;
  }
}
