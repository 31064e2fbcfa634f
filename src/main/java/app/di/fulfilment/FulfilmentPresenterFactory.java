package app.di.fulfilment;

import app.basket.BasketAction;
import app.basket.BasketState;
import app.resources2.StringProvider;

import fl.d_2;

import analytics.CompositeAnalyticsTracker;

import redux.ReduxStore;

import vm.a_2;

/**
 * Builds TimeSlotListViewModel from the basket store, strings, a state-update use case and an
 * analytics tracker.
 */
public final class FulfilmentPresenterFactory implements d_2<TimeSlotListViewModel> {
  private final a_2<ReduxStore<BasketState, BasketAction>> storeProvider;

  private final a_2<StringProvider> stringProviderProvider;

  /**
   * The use case wraps the same kind of basket store. Both see one state only if the two store
   * providers return the same instance.
   */
  private final a_2<UpdateFulfilmentMethodsStatesUseCase> updateFulfilmentMethodsStatesUseCaseProvider;

  private final a_2<CompositeAnalyticsTracker> analyticsTrackerProvider;

  public FulfilmentPresenterFactory(a_2<ReduxStore<BasketState, BasketAction>> storeProvider,
      a_2<StringProvider> stringProviderProvider,
      a_2<UpdateFulfilmentMethodsStatesUseCase> updateFulfilmentMethodsStatesUseCaseProvider,
      a_2<CompositeAnalyticsTracker> analyticsTrackerProvider) {
    this.storeProvider = storeProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.updateFulfilmentMethodsStatesUseCaseProvider = updateFulfilmentMethodsStatesUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static FulfilmentPresenterFactory create(
      a_2<ReduxStore<BasketState, BasketAction>> storeProvider,
      a_2<StringProvider> stringProviderProvider,
      a_2<UpdateFulfilmentMethodsStatesUseCase> updateFulfilmentMethodsStatesUseCaseProvider,
      a_2<CompositeAnalyticsTracker> analyticsTrackerProvider) {
    return new FulfilmentPresenterFactory(storeProvider, stringProviderProvider,
        updateFulfilmentMethodsStatesUseCaseProvider, analyticsTrackerProvider);
  }

  public static TimeSlotListViewModel newInstance(ReduxStore<BasketState, BasketAction> store,
      StringProvider stringProvider,
      UpdateFulfilmentMethodsStatesUseCase updateFulfilmentMethodsStatesUseCase,
      CompositeAnalyticsTracker analyticsTracker) {
    // Argument order matches the constructor of TimeSlotListViewModel. StringProvider and the
    // tracker have different types, so a swap would not compile.
    return new TimeSlotListViewModel(store, stringProvider, updateFulfilmentMethodsStatesUseCase,
        analyticsTracker);
  }

  @Override
  public TimeSlotListViewModel get() {
    // A new view model is produced on each get.
    return newInstance(storeProvider.get(), stringProviderProvider.get(),
        updateFulfilmentMethodsStatesUseCaseProvider.get(), analyticsTrackerProvider.get());
  }
}
