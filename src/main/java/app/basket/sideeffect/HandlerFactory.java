package app.basket.sideeffect;

import app.cart2.CartStateSource;
import offers.rewards.RequestRefreshOffersUseCase;
import app.payment.GetPaymentCardsUseCase;
import app.storefinder.presentation.OrderStoreSource;

/**
 * Builds a RefreshBasketSideEffect on every get() call from five providers.
 */
public final class HandlerFactory implements fl.d_2<RefreshBasketSideEffect> {
  private final vm.a_2<CartStateSource> storeProvider;

  /**
   * Field names do not match their types: mapperProvider holds the payment-cards use case,
   * schedulerProvider the order-store source, trackerProvider the offers refresh use case.
   */
  private final vm.a_2<GetPaymentCardsUseCase> mapperProvider;

  private final vm.a_2<OrderStoreSource> schedulerProvider;

  private final vm.a_2<RequestRefreshOffersUseCase> trackerProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public HandlerFactory(vm.a_2<CartStateSource> storeProvider,
      vm.a_2<GetPaymentCardsUseCase> mapperProvider,
      vm.a_2<OrderStoreSource> schedulerProvider,
      vm.a_2<RequestRefreshOffersUseCase> trackerProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static HandlerFactory create(vm.a_2<CartStateSource> storeProvider,
      vm.a_2<GetPaymentCardsUseCase> mapperProvider,
      vm.a_2<OrderStoreSource> schedulerProvider,
      vm.a_2<RequestRefreshOffersUseCase> trackerProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new HandlerFactory(storeProvider, mapperProvider, schedulerProvider, trackerProvider, settingsProvider);
  }

  public static RefreshBasketSideEffect newInstance(CartStateSource store,
      GetPaymentCardsUseCase mapper, OrderStoreSource scheduler,
      RequestRefreshOffersUseCase tracker, wp.i0_2 settings) {
    // The constructor expects this exact order, with wp.i0_2 last.
    return new RefreshBasketSideEffect(store, mapper, scheduler, tracker, settings);
  }

  @Override
  public RefreshBasketSideEffect get() {
    // All providers are read on each call, in constructor order.
    return newInstance(storeProvider.get(), mapperProvider.get(), schedulerProvider.get(), trackerProvider.get(), settingsProvider.get());
  }
}
