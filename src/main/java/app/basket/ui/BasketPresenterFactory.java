/*
 * Dagger factory with one dependency: get() takes the basket Store from its provider and passes it
 * to the static provide(), where it becomes the CartTotalsViewModel constructor argument even
 * though that parameter is named factoryProvider.
 */
package app.basket.ui;

import app.basket.BasketAction;
import app.basket.BasketState;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.freeletics.coredux.Store;

/**
 * Creates a new CartTotalsViewModel per get() around the basket Store.
 */
public final class BasketPresenterFactory implements Factory<CartTotalsViewModel> {
  private final Provider<Store<BasketState, BasketAction>> factoryProvider;

  public BasketPresenterFactory(
      Provider<Store<BasketState, BasketAction>> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static BasketPresenterFactory create(
      Provider<Store<BasketState, BasketAction>> factoryProvider) {
    return new BasketPresenterFactory(factoryProvider);
  }

  public static CartTotalsViewModel provide(
      Store<BasketState, BasketAction> factoryProvider) {
    return new CartTotalsViewModel(factoryProvider);
  }

  @Override
  public CartTotalsViewModel get() {
    // The Store is fetched again on every call, so view models share one Store only if that
    // provider returns the same instance each time.
    return provide(factoryProvider.get());
  }
}
