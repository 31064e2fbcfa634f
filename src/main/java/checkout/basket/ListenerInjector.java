/*
 * Sets BasketFragment's viewModelFactory field directly, so that field must be visible within this
 * package.
 */
package checkout.basket;

import androidx.lifecycle.ViewModelProvider;

public final class ListenerInjector {
  public static void injectFactory(BasketFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
