/*
 * Creates FulfilmentViewModel objects for Dagger from four providers: a coredux Store of basket
 * state and actions, a StringProvider, an IsVisibleCheck and a GetOrderStoreNameUseCase. get()
 * resolves each of them eagerly on every call and passes them through newInstance to the view
 * model constructor.
 */
package app.talneno;

import app.basket.BasketAction;

import app.basket.BasketState;

import dagger.internal.Factory;

import app.resources2.StringProvider;

import app.usecase.IsVisibleCheck;

import com.freeletics.coredux.Store;

import javax.inject.Provider;

public final class TalneNoModuleFactory implements Factory<FulfilmentViewModel> {
  /**
   * Provides the basket Store typed by BasketState and BasketAction. Whether every view model sees
   * the same store depends on how this provider is bound.
   */
  private final Provider<Store<BasketState, BasketAction>> stateProvider;

  private final Provider<StringProvider> presenterProvider;

  private final Provider<IsVisibleCheck> factoryProvider;

  private final Provider<GetOrderStoreNameUseCase> helperProvider;

  public TalneNoModuleFactory(Provider<Store<BasketState, BasketAction>> stateProvider,
      Provider<StringProvider> presenterProvider, Provider<IsVisibleCheck> factoryProvider,
      Provider<GetOrderStoreNameUseCase> helperProvider) {
    this.stateProvider = stateProvider;
    this.presenterProvider = presenterProvider;
    this.factoryProvider = factoryProvider;
    this.helperProvider = helperProvider;
  }

  public static TalneNoModuleFactory fromProviders(
      Provider<Store<BasketState, BasketAction>> stateProvider,
      Provider<StringProvider> presenterProvider, Provider<IsVisibleCheck> factoryProvider,
      Provider<GetOrderStoreNameUseCase> helperProvider) {
    return new TalneNoModuleFactory(stateProvider, presenterProvider, factoryProvider, helperProvider);
  }

  public static FulfilmentViewModel newInstance(Store<BasketState, BasketAction> state,
      StringProvider presenter, IsVisibleCheck factory, GetOrderStoreNameUseCase helper) {
    // Argument order follows the FulfilmentViewModel constructor: store, strings, visibility
    // check, store-name use case.
    return new FulfilmentViewModel(state, presenter, factory, helper);
  }

  @Override
  public FulfilmentViewModel get() {
    return newInstance(stateProvider.get(), presenterProvider.get(), factoryProvider.get(), helperProvider.get());
  }
}
