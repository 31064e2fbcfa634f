/*
 * Assigns the app's own ViewModelFactory to a BasketFulfilmentFragment2 by writing its public
 * field directly, with no checks.
 */
package app.di.fulfilment;

import viewmodel.ViewModelFactory;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentFragment2;

public final class FulfilmentInjector {
  public static void injectViewModelFactory(BasketFulfilmentFragment2 fragment,
      ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
