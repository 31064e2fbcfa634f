package app.di.fulfilment;

import app.basket.BasketAction;
import app.basket.BasketState;

import dagger.internal.Factory;

import redux.ReduxStore;

import javax.inject.Provider;

/**
 * Builds UpdateFulfilmentMethodsStatesUseCase around the basket ReduxStore. A new use case is
 * returned on every get.
 */
public final class FulfilmentStateFactory implements Factory<UpdateFulfilmentMethodsStatesUseCase> {
  private final Provider<ReduxStore<BasketState, BasketAction>> storeProvider;

  public FulfilmentStateFactory(Provider<ReduxStore<BasketState, BasketAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static FulfilmentStateFactory create(
      Provider<ReduxStore<BasketState, BasketAction>> storeProvider) {
    return new FulfilmentStateFactory(storeProvider);
  }

  public static UpdateFulfilmentMethodsStatesUseCase newInstance(
      ReduxStore<BasketState, BasketAction> store) {
    return new UpdateFulfilmentMethodsStatesUseCase(store);
  }

  @Override
  public UpdateFulfilmentMethodsStatesUseCase get() {
    // The store is resolved per call. State is shared only when the provider is scoped.
    return newInstance(storeProvider.get());
  }
}
