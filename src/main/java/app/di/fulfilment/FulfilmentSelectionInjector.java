/*
 * Writes the two injected members of BasketFulfilmentSelectionFragmentNew, its
 * FulfilmentMethodAdapter and its ViewModelFactory, straight into its fields. The two methods
 * touch different fields, so their call order does not matter, and both fields must stay public.
 */
package app.di.fulfilment;

import basket.fulfilment.selection.FulfilmentMethodAdapter;

import viewmodel.ViewModelFactory;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.fulfilment.BasketFulfilmentSelectionFragmentNew;

public final class FulfilmentSelectionInjector {
  public static void injectAdapter(BasketFulfilmentSelectionFragmentNew fragment,
      FulfilmentMethodAdapter adapter) {
    fragment.adapter = adapter;
  }

  public static void injectViewModelFactory(BasketFulfilmentSelectionFragmentNew fragment,
      ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
