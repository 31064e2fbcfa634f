/*
 * Builds an ErrorMessageMapper on each get() call from the place-order use case, a coroutine
 * dispatcher, the refresh-vouchers use case and the cart age tracker. get() resolves the four
 * providers in field order and passes them through newInstance, whose parameter order matches the
 * constructor. create() only wraps the providers in a new factory.
 */
package app.basket.sideeffect;

import app.cart2.CartAgeTracker;
import app.cart2.PlaceOrderUseCase2;
import app.offers.usecase.RefreshVouchersUseCase;

public final class RepositoryFactory implements dagger.internal.Factory<ErrorMessageMapper> {
  private final javax.inject.Provider<PlaceOrderUseCase2> sourceProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  /**
   * clockProvider supplies the refresh-vouchers use case and storeProvider supplies the cart age
   * tracker; neither name reflects its type.
   */
  private final javax.inject.Provider<RefreshVouchersUseCase> clockProvider;

  private final javax.inject.Provider<CartAgeTracker> storeProvider;

  public RepositoryFactory(javax.inject.Provider<PlaceOrderUseCase2> sourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider,
      javax.inject.Provider<RefreshVouchersUseCase> clockProvider, javax.inject.Provider<CartAgeTracker> storeProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
  }

  public static RepositoryFactory create(javax.inject.Provider<PlaceOrderUseCase2> sourceProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider,
      javax.inject.Provider<RefreshVouchersUseCase> clockProvider, javax.inject.Provider<CartAgeTracker> storeProvider) {
    return new RepositoryFactory(sourceProvider, settingsProvider, clockProvider, storeProvider);
  }

  public static ErrorMessageMapper newInstance(PlaceOrderUseCase2 source,
      kotlinx.coroutines.CoroutineDispatcher settings, RefreshVouchersUseCase clock, CartAgeTracker store) {
    // Argument order matters: kotlinx.coroutines.CoroutineDispatcher comes second here, not last as in the sibling factories.
    return new ErrorMessageMapper(source, settings, clock, store);
  }

  @Override
  public ErrorMessageMapper get() {
    // Every call builds a new mapper and queries all four providers again, left to right.
    return newInstance(sourceProvider.get(), settingsProvider.get(), clockProvider.get(), storeProvider.get());
  }
}
