package app.talneno;

import androidx.lifecycle.u0_2;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.header.TalneNoFragment;

/**
 * Field injector for TalneNoFragment; it must run before the fragment uses its view model
 * factory.
 */
public final class TalneNoInjector {
  public static void injectViewModelFactory(TalneNoFragment instance,
      u0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
