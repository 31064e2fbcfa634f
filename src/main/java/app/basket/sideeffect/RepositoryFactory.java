package app.basket.sideeffect;

import app.cart2.CartAgeTracker;
import app.cart2.PlaceOrderUseCase2;
import app.offers.usecase.RefreshVouchersUseCase;

/**
 * Builds an ErrorMessageMapper on every get() call, although its dependencies include order,
 * voucher and cart-age objects.
 */
public final class RepositoryFactory implements fl.d_2<ErrorMessageMapper> {
  private final vm.a_2<PlaceOrderUseCase2> sourceProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  /**
   * clockProvider holds the voucher refresh use case and storeProvider the cart-age tracker,
   * despite their names.
   */
  private final vm.a_2<RefreshVouchersUseCase> clockProvider;

  private final vm.a_2<CartAgeTracker> storeProvider;

  public RepositoryFactory(vm.a_2<PlaceOrderUseCase2> sourceProvider,
      vm.a_2<wp.i0_2> settingsProvider,
      vm.a_2<RefreshVouchersUseCase> clockProvider, vm.a_2<CartAgeTracker> storeProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
  }

  public static RepositoryFactory create(vm.a_2<PlaceOrderUseCase2> sourceProvider,
      vm.a_2<wp.i0_2> settingsProvider,
      vm.a_2<RefreshVouchersUseCase> clockProvider, vm.a_2<CartAgeTracker> storeProvider) {
    return new RepositoryFactory(sourceProvider, settingsProvider, clockProvider, storeProvider);
  }

  public static ErrorMessageMapper newInstance(PlaceOrderUseCase2 source,
      wp.i0_2 settings, RefreshVouchersUseCase clock, CartAgeTracker store) {
    // Argument order matters: wp.i0_2 comes second here, not last as in the sibling factories.
    return new ErrorMessageMapper(source, settings, clock, store);
  }

  @Override
  public ErrorMessageMapper get() {
    return newInstance(sourceProvider.get(), settingsProvider.get(), clockProvider.get(), storeProvider.get());
  }
}
