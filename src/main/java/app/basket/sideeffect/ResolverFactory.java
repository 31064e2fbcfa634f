/*
 * Builds the cart-state-changed side effect on each get() call from the cart-state-to-basket
 * mapper, the checkout basket and a coroutine dispatcher. create() only wraps the three providers,
 * and newInstance accepts ready-made values in constructor order.
 */
package app.basket.sideeffect;

import soltatro.CartStateToBasketMapper;
import checkout.CheckoutBasket;

public final class ResolverFactory implements dagger.internal.Factory<CartStateChangedSideEffect> {
  private final javax.inject.Provider<CartStateToBasketMapper> sourceProvider;

  /**
   * mapperProvider supplies the CheckoutBasket, while the CartStateToBasketMapper comes from
   * sourceProvider.
   */
  private final javax.inject.Provider<CheckoutBasket> mapperProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider;

  public ResolverFactory(javax.inject.Provider<CartStateToBasketMapper> sourceProvider,
      javax.inject.Provider<CheckoutBasket> mapperProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ResolverFactory create(javax.inject.Provider<CartStateToBasketMapper> sourceProvider,
      javax.inject.Provider<CheckoutBasket> mapperProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> settingsProvider) {
    return new ResolverFactory(sourceProvider, mapperProvider, settingsProvider);
  }

  public static CartStateChangedSideEffect newInstance(CartStateToBasketMapper source,
      CheckoutBasket mapper, kotlinx.coroutines.CoroutineDispatcher settings) {
    // Order is fixed: mapper, basket, then kotlinx.coroutines.CoroutineDispatcher.
    return new CartStateChangedSideEffect(source, mapper, settings);
  }

  @Override
  public CartStateChangedSideEffect get() {
    // All three providers are asked again on every call, left to right, and a new side effect is
    // returned each time.
    return newInstance(sourceProvider.get(), mapperProvider.get(), settingsProvider.get());
  }
}
