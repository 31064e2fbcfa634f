/*
 * Assigns the app's ViewModelFactory to a BasketTimeSelectionFragment by writing its public field
 * directly; nothing else is set or checked.
 */
package app.di.fulfilment;

import viewmodel.ViewModelFactory;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketTimeSelectionFragment;

public final class TimeSelectionInjector {
  public static void injectViewModelFactory(BasketTimeSelectionFragment fragment,
      ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
