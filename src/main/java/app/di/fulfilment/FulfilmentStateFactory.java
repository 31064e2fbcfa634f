/*
 * Supplies UpdateFulfilmentMethodsStatesUseCase from a single Store dependency, which get() reads
 * from its Provider at call time. create() and the constructor do the same thing.
 */
package app.di.fulfilment;

import app.basket.BasketAction;
import app.basket.BasketState;

import dagger.internal.Factory;

import com.freeletics.coredux.Store;

import javax.inject.Provider;

/**
 * Builds UpdateFulfilmentMethodsStatesUseCase around the basket Store. A new use case is
 * returned on every get.
 */
public final class FulfilmentStateFactory implements Factory<UpdateFulfilmentMethodsStatesUseCase> {
  /**
   * FulfilmentPresenterFactory takes this use case alongside its own Store Provider, so both see
   * the same state only when the two Providers return the same Store.
   */
  private final Provider<Store<BasketState, BasketAction>> storeProvider;

  public FulfilmentStateFactory(Provider<Store<BasketState, BasketAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static FulfilmentStateFactory create(
      Provider<Store<BasketState, BasketAction>> storeProvider) {
    return new FulfilmentStateFactory(storeProvider);
  }

  public static UpdateFulfilmentMethodsStatesUseCase newInstance(
      Store<BasketState, BasketAction> store) {
    return new UpdateFulfilmentMethodsStatesUseCase(store);
  }

  @Override
  public UpdateFulfilmentMethodsStatesUseCase get() {
    return newInstance(storeProvider.get());
  }
}
