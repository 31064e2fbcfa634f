/*
 * Dagger factory for BasketRewardsListViewModel that returns a new view model from each get().
 * get() fetches the redux store and the rewards-list use case from their providers straight away.
 * It wraps the fulfilment mapper provider in a Lazy and passes all three to build(), which
 * constructs the view model.
 */
package app.basket.rewards;

import app.basket.BasketAction;
import app.basket.BasketState;
import app.provider2.FulfilmentMethodMapper;

import com.freeletics.coredux.Store;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsPresenterFactory implements Factory<BasketRewardsListViewModel> {
  private final Provider<Store<BasketState, BasketAction>> cacheProvider;
  private final Provider<GetBasketRewardsListUseCase> mapperProvider;
  private final Provider<FulfilmentMethodMapper> settingsProvider;

  public RewardsPresenterFactory(
      Provider<Store<BasketState, BasketAction>> reduxStoreProvider,
      Provider<GetBasketRewardsListUseCase> getBasketRewardsListUseCaseProvider,
      Provider<FulfilmentMethodMapper> fulfilmentMethodMapperProvider
  ) {
    this.cacheProvider = reduxStoreProvider;
    this.mapperProvider = getBasketRewardsListUseCaseProvider;
    this.settingsProvider = fulfilmentMethodMapperProvider;
  }

  public static RewardsPresenterFactory create(
      Provider<Store<BasketState, BasketAction>> reduxStoreProvider,
      Provider<GetBasketRewardsListUseCase> getBasketRewardsListUseCaseProvider,
      Provider<FulfilmentMethodMapper> fulfilmentMethodMapperProvider
  ) {
    return new RewardsPresenterFactory(reduxStoreProvider, getBasketRewardsListUseCaseProvider, fulfilmentMethodMapperProvider);
  }

  public static BasketRewardsListViewModel build(
      Store<BasketState, BasketAction> reduxStore,
      GetBasketRewardsListUseCase getBasketRewardsListUseCase,
      Lazy<FulfilmentMethodMapper> basketStateToFulfilmentMethodMapper
  ) {
    return new BasketRewardsListViewModel(reduxStore, getBasketRewardsListUseCase, basketStateToFulfilmentMethodMapper);
  }

  @Override
  public BasketRewardsListViewModel get() {
    // DoubleCheck.lazy defers creating the mapper until the view model first calls get() on the
    // Lazy, then returns that same instance on later calls. A new Lazy is made on each get(), so
    // the cached mapper is never shared between view models.
    return build(this.cacheProvider.get(), this.mapperProvider.get(), DoubleCheck.lazy(this.settingsProvider));
  }
}
