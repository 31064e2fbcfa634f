/*
 * Dagger factory that builds a new CommerceRepository on each get() from nine providers. get()
 * resolves eight of them at once but wraps the StoreRepository provider in a Lazy, so that
 * dependency is created only when the repository first asks for it. The static provide() takes
 * already-resolved values and can be called directly by code that holds them. The field and
 * parameter names do not describe the types they carry, so the constructor argument order is what
 * ties each provider to its CommerceRepository slot.
 */
package app.basket3;

import app.auth.StoreRepository;
import app.commerce.CommerceApi;
import app.device.EmulatorAwareDeviceInfo;
import app.order.mapper.OrderHistoryMapper;
import app.receipt.ReceiptFileManager;
import akamai.errors.ResponseExceptionMapper;
import commerce.mapper.CartMapper;
import commerce.mapper.PlacedOrderMapper;
import commerce.mapper.ProductItemMapper;
import dagger.Lazy;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class BasketViewModelFactory implements Factory<CommerceRepository> {
  private final Provider<CommerceApi> pricingApi;

  private final Provider<ReceiptFileManager> basketCache;

  /**
   * Kept as a Provider and not resolved directly in get(); see the DoubleCheck wrapping there.
   */
  private final Provider<StoreRepository> promotionsProvider;

  private final Provider<EmulatorAwareDeviceInfo> clockProvider;

  private final Provider<PlacedOrderMapper> stockRepository;

  private final Provider<OrderHistoryMapper> priceFormatter;

  private final Provider<CartMapper> analyticsTracker;

  private final Provider<ProductItemMapper> settingsProvider;

  private final Provider<ResponseExceptionMapper> eventBus;

  /**
   * Only stores the providers and does not call them; nothing is created until get().
   */
  public BasketViewModelFactory(Provider<CommerceApi> pricingApi,
      Provider<ReceiptFileManager> basketCache, Provider<StoreRepository> promotionsProvider,
      Provider<EmulatorAwareDeviceInfo> clockProvider,
      Provider<PlacedOrderMapper> stockRepository,
      Provider<OrderHistoryMapper> priceFormatter, Provider<CartMapper> analyticsTracker,
      Provider<ProductItemMapper> settingsProvider,
      Provider<ResponseExceptionMapper> eventBus) {
    this.pricingApi = pricingApi;
    this.basketCache = basketCache;
    this.promotionsProvider = promotionsProvider;
    this.clockProvider = clockProvider;
    this.stockRepository = stockRepository;
    this.priceFormatter = priceFormatter;
    this.analyticsTracker = analyticsTracker;
    this.settingsProvider = settingsProvider;
    this.eventBus = eventBus;
  }

  public static BasketViewModelFactory create(Provider<CommerceApi> pricingApi,
      Provider<ReceiptFileManager> basketCache, Provider<StoreRepository> promotionsProvider,
      Provider<EmulatorAwareDeviceInfo> clockProvider,
      Provider<PlacedOrderMapper> stockRepository,
      Provider<OrderHistoryMapper> priceFormatter, Provider<CartMapper> analyticsTracker,
      Provider<ProductItemMapper> settingsProvider,
      Provider<ResponseExceptionMapper> eventBus) {
    return new BasketViewModelFactory(pricingApi, basketCache, promotionsProvider, clockProvider, stockRepository, priceFormatter, analyticsTracker, settingsProvider, eventBus);
  }

  public static CommerceRepository provide(CommerceApi pricingApi,
      ReceiptFileManager basketCache, Lazy<StoreRepository> promotionsProvider,
      EmulatorAwareDeviceInfo clockProvider, PlacedOrderMapper stockRepository,
      OrderHistoryMapper priceFormatter, CartMapper analyticsTracker,
      ProductItemMapper settingsProvider, ResponseExceptionMapper eventBus) {
    return new CommerceRepository(pricingApi, basketCache, promotionsProvider, clockProvider, stockRepository, priceFormatter, analyticsTracker, settingsProvider, eventBus);
  }

  @Override
  public CommerceRepository get() {
    // Arguments are evaluated left to right, so the eager providers' get() calls run in this
    // order. DoubleCheck.lazy returns a Lazy that calls promotionsProvider.get() at most once, on
    // the first Lazy.get(), and caches the result. An error while building StoreRepository
    // therefore surfaces at that first use, not here.
    return provide(pricingApi.get(), basketCache.get(), DoubleCheck.lazy(promotionsProvider), clockProvider.get(), stockRepository.get(), priceFormatter.get(), analyticsTracker.get(), settingsProvider.get(), eventBus.get());
  }
}
