package app.basket.ui;

import app.basket.BasketAction;
import app.basket.BasketState;
import inject.Provider;
import injection.Factory;
import redux.ReduxStore;

/**
 * Creates a new CartTotalsViewModel per get() around the basket ReduxStore.
 */
public final class BasketPresenterFactory implements Factory<CartTotalsViewModel> {
  private final Provider<ReduxStore<BasketState, BasketAction>> factoryProvider;

  public BasketPresenterFactory(
      Provider<ReduxStore<BasketState, BasketAction>> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static BasketPresenterFactory create(
      Provider<ReduxStore<BasketState, BasketAction>> factoryProvider) {
    return new BasketPresenterFactory(factoryProvider);
  }

  public static CartTotalsViewModel provide(
      ReduxStore<BasketState, BasketAction> factoryProvider) {
    // The view model reads and dispatches through this store; whether views share state depends on
    // the store's binding.
    return new CartTotalsViewModel(factoryProvider);
  }

  @Override
  public CartTotalsViewModel get() {
    // The store is resolved on every call.
    return provide(factoryProvider.get());
  }
}
