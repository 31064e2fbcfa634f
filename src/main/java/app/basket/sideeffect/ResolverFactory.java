package app.basket.sideeffect;

import soltatro.CartStateToBasketMapper;
import checkout.CheckoutBasket;

/**
 * Builds a CartStateChangedSideEffect on every get() call.
 */
public final class ResolverFactory implements fl.d_2<CartStateChangedSideEffect> {
  private final vm.a_2<CartStateToBasketMapper> sourceProvider;

  /**
   * mapperProvider holds the CheckoutBasket, not a mapper; the mapper comes from sourceProvider.
   */
  private final vm.a_2<CheckoutBasket> mapperProvider;

  private final vm.a_2<wp.i0_2> settingsProvider;

  public ResolverFactory(vm.a_2<CartStateToBasketMapper> sourceProvider,
      vm.a_2<CheckoutBasket> mapperProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ResolverFactory create(vm.a_2<CartStateToBasketMapper> sourceProvider,
      vm.a_2<CheckoutBasket> mapperProvider,
      vm.a_2<wp.i0_2> settingsProvider) {
    return new ResolverFactory(sourceProvider, mapperProvider, settingsProvider);
  }

  public static CartStateChangedSideEffect newInstance(CartStateToBasketMapper source,
      CheckoutBasket mapper, wp.i0_2 settings) {
    // Order is fixed: mapper, basket, then wp.i0_2.
    return new CartStateChangedSideEffect(source, mapper, settings);
  }

  @Override
  public CartStateChangedSideEffect get() {
    // Each provider is read once per call.
    return newInstance(sourceProvider.get(), mapperProvider.get(), settingsProvider.get());
  }
}
