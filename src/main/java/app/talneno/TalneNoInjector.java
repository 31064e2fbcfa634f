package app.talneno;

import androidx.lifecycle.ViewModelProvider;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.basket.header.TalneNoFragment;

/**
 * Field injector for TalneNoFragment; it must run before the fragment uses its view model
 * factory.
 */
public final class TalneNoInjector {
  public static void injectViewModelFactory(TalneNoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
