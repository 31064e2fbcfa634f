/*
 * Sets the androidx ViewModelProvider.Factory on a BasketFulfilmentFragment by writing its field
 * directly, so that field must stay public.
 */
package app.di.fulfilment;

import androidx.lifecycle.ViewModelProvider;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentFragment;

public final class FulfilmentFragmentInjector {
  public static void injectViewModelFactory(BasketFulfilmentFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
