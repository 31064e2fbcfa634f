/*
 * Builds the refresh-basket side effect from the cart state source, the payment cards use case,
 * the order store source, the refresh-offers use case and a coroutine dispatcher. get() queries
 * the five providers in field order on each call and feeds the results through newInstance to the
 * constructor, giving a new side effect per call. create() only stores the providers.
 */
package app.basket.sideeffect;

import app.cart2.CartStateSource;
import offers.rewards.RequestRefreshOffersUseCase;
import app.payment.GetPaymentCardsUseCase;
import app.storefinder.presentation.OrderStoreSource;

public final class HandlerFactory implements dagger.internal.Factory<RefreshBasketSideEffect> {
  private final javax.inject.Provider<CartStateSource> storeProvider;

  /**
   * Names do not match types here: storeProvider supplies the cart state source, mapperProvider
   * the payment cards use case, schedulerProvider the order store source and trackerProvider the
   * refresh-offers use case.
   */
  private final javax.inject.Provider<GetPaymentCardsUseCase> mapperProvider;

  private final javax.inject.Provider<OrderStoreSource> schedulerProvider;

  private final javax.inject.Provider<RequestRefreshOffersUseCase> trackerProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public HandlerFactory(javax.inject.Provider<CartStateSource> storeProvider,
      javax.inject.Provider<GetPaymentCardsUseCase> mapperProvider,
      javax.inject.Provider<OrderStoreSource> schedulerProvider,
      javax.inject.Provider<RequestRefreshOffersUseCase> trackerProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static HandlerFactory create(javax.inject.Provider<CartStateSource> storeProvider,
      javax.inject.Provider<GetPaymentCardsUseCase> mapperProvider,
      javax.inject.Provider<OrderStoreSource> schedulerProvider,
      javax.inject.Provider<RequestRefreshOffersUseCase> trackerProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new HandlerFactory(storeProvider, mapperProvider, schedulerProvider, trackerProvider, settingsProvider);
  }

  public static RefreshBasketSideEffect newInstance(CartStateSource store,
      GetPaymentCardsUseCase mapper, OrderStoreSource scheduler,
      RequestRefreshOffersUseCase tracker, kotlinx.coroutines.CoroutineDispatcher settings) {
    // The constructor expects this exact order, with kotlinx.coroutines.CoroutineDispatcher last.
    return new RefreshBasketSideEffect(store, mapper, scheduler, tracker, settings);
  }

  @Override
  public RefreshBasketSideEffect get() {
    // Every provider is queried again on each call, so a new side effect shares a dependency with
    // earlier ones only if that provider returns the same object.
    return newInstance(storeProvider.get(), mapperProvider.get(), schedulerProvider.get(), trackerProvider.get(), settingsProvider.get());
  }
}
