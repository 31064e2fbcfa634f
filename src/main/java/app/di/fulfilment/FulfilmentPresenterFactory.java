/*
 * Builds a TimeSlotListViewModel from the basket Store, a StringProvider, an
 * UpdateFulfilmentMethodsStatesUseCase and a CompositeAnalyticsTracker. The four Providers are
 * kept as given and only resolved inside get(), which passes them to newInstance in constructor
 * order. Every get() returns a new view model. Callers that already hold the dependencies can call
 * newInstance directly and skip the Providers.
 */
package app.di.fulfilment;

import app.basket.BasketAction;
import app.basket.BasketState;
import app.resources2.StringProvider;

import dagger.internal.Factory;

import analytics.CompositeAnalyticsTracker;

import com.freeletics.coredux.Store;

import javax.inject.Provider;

public final class FulfilmentPresenterFactory implements Factory<TimeSlotListViewModel> {
  /**
   * Whether successive view models see the same basket state depends only on what this Provider
   * returns, not on this factory.
   */
  private final Provider<Store<BasketState, BasketAction>> storeProvider;

  private final Provider<StringProvider> stringProviderProvider;

  /**
   * FulfilmentStateFactory in this package builds this use case from a Store of the same
   * BasketState and BasketAction type.
   */
  private final Provider<UpdateFulfilmentMethodsStatesUseCase> updateFulfilmentMethodsStatesUseCaseProvider;

  private final Provider<CompositeAnalyticsTracker> analyticsTrackerProvider;

  public FulfilmentPresenterFactory(Provider<Store<BasketState, BasketAction>> storeProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<UpdateFulfilmentMethodsStatesUseCase> updateFulfilmentMethodsStatesUseCaseProvider,
      Provider<CompositeAnalyticsTracker> analyticsTrackerProvider) {
    this.storeProvider = storeProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.updateFulfilmentMethodsStatesUseCaseProvider = updateFulfilmentMethodsStatesUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static FulfilmentPresenterFactory create(
      Provider<Store<BasketState, BasketAction>> storeProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<UpdateFulfilmentMethodsStatesUseCase> updateFulfilmentMethodsStatesUseCaseProvider,
      Provider<CompositeAnalyticsTracker> analyticsTrackerProvider) {
    return new FulfilmentPresenterFactory(storeProvider, stringProviderProvider,
        updateFulfilmentMethodsStatesUseCaseProvider, analyticsTrackerProvider);
  }

  public static TimeSlotListViewModel newInstance(Store<BasketState, BasketAction> store,
      StringProvider stringProvider,
      UpdateFulfilmentMethodsStatesUseCase updateFulfilmentMethodsStatesUseCase,
      CompositeAnalyticsTracker analyticsTracker) {
    return new TimeSlotListViewModel(store, stringProvider, updateFulfilmentMethodsStatesUseCase,
        analyticsTracker);
  }

  @Override
  public TimeSlotListViewModel get() {
    // The Providers are read in argument order, so any work done while creating the dependencies
    // happens in that order too.
    return newInstance(storeProvider.get(), stringProviderProvider.get(),
        updateFulfilmentMethodsStatesUseCaseProvider.get(), analyticsTrackerProvider.get());
  }
}
