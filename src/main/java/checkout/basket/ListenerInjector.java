package checkout.basket;

import androidx.lifecycle.u0_2;

public final class ListenerInjector {
  /**
   * Assigns the field directly with no null check, so the field cannot be private.
   */
  public static void injectFactory(BasketFragment instance, u0_2.b_2 factory) {
    instance.viewModelFactory = factory;
  }
}
