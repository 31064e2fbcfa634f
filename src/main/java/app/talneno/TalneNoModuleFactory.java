package app.talneno;

import app.basket.BasketAction;

import app.basket.BasketState;

import fl.d_2;

import app.resources2.StringProvider;

import app.usecase.IsVisibleCheck;

import app.redux.ReduxStore;

import vm.a_2;

/**
 * Builds a FulfilmentViewModel from the basket store, strings, visibility check and store-name use
 * case.
 */
public final class TalneNoModuleFactory implements d_2<FulfilmentViewModel> {
  private final a_2<ReduxStore<BasketState, BasketAction>> stateProvider;

  private final a_2<StringProvider> presenterProvider;

  private final a_2<IsVisibleCheck> factoryProvider;

  private final a_2<GetOrderStoreNameUseCase> helperProvider;

  public TalneNoModuleFactory(a_2<ReduxStore<BasketState, BasketAction>> stateProvider,
      a_2<StringProvider> presenterProvider, a_2<IsVisibleCheck> factoryProvider,
      a_2<GetOrderStoreNameUseCase> helperProvider) {
    this.stateProvider = stateProvider;
    this.presenterProvider = presenterProvider;
    this.factoryProvider = factoryProvider;
    this.helperProvider = helperProvider;
  }

  public static TalneNoModuleFactory fromProviders(
      a_2<ReduxStore<BasketState, BasketAction>> stateProvider,
      a_2<StringProvider> presenterProvider, a_2<IsVisibleCheck> factoryProvider,
      a_2<GetOrderStoreNameUseCase> helperProvider) {
    return new TalneNoModuleFactory(stateProvider, presenterProvider, factoryProvider, helperProvider);
  }

  /**
   * Parameter order must follow the FulfilmentViewModel constructor; the field names do not
   * describe the types.
   */
  public static FulfilmentViewModel newInstance(ReduxStore<BasketState, BasketAction> state,
      StringProvider presenter, IsVisibleCheck factory, GetOrderStoreNameUseCase helper) {
    return new FulfilmentViewModel(state, presenter, factory, helper);
  }

  @Override
  public FulfilmentViewModel get() {
    // Each get() reads all four providers, so a second call builds a second view model unless a
    // provider scopes it.
    return newInstance(stateProvider.get(), presenterProvider.get(), factoryProvider.get(), helperProvider.get());
  }
}
