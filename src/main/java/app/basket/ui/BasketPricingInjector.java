/*
 * Member injection for BasketPricingFragment: injectPresenter writes the given ViewModelFactory
 * straight into the fragment's viewModelFactory field, replacing any earlier value.
 */
package app.basket.ui;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.pricing.BasketPricingFragment;
import viewmodel.ViewModelFactory;

public final class BasketPricingInjector {
  public static void injectPresenter(BasketPricingFragment instance,
      ViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}
