/*
 * Builds CartItemMapper for Dagger from four collaborators: the configurable, single and multiple
 * option mappers plus ProductImageMapper. The providers are stored at construction, either
 * directly or through create(), and each get() asks all four for a value before passing them to
 * newInstance(), which calls the CartItemMapper constructor. newInstance() also lets callers wire
 * the mapper by hand without providers.
 */
package commerce.mapper;

import app.mapping2.ProductImageMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartItemMapperFactory implements Factory<CartItemMapper> {
  private final Provider<CartConfigurableOptionMapper> cartConfigurableOptionMapperProvider;

  private final Provider<CartSingleOptionMapper> cartSingleOptionMapperProvider;

  private final Provider<CartMultipleOptionMapper> cartMultipleOptionMapperProvider;

  private final Provider<ProductImageMapper> productImageMapperProvider;

  public CartItemMapperFactory(Provider<CartConfigurableOptionMapper> cartConfigurableOptionMapperProvider,
      Provider<CartSingleOptionMapper> cartSingleOptionMapperProvider,
      Provider<CartMultipleOptionMapper> cartMultipleOptionMapperProvider,
      Provider<ProductImageMapper> productImageMapperProvider) {
    this.cartConfigurableOptionMapperProvider = cartConfigurableOptionMapperProvider;
    this.cartSingleOptionMapperProvider = cartSingleOptionMapperProvider;
    this.cartMultipleOptionMapperProvider = cartMultipleOptionMapperProvider;
    this.productImageMapperProvider = productImageMapperProvider;
  }

  @Override
  public CartItemMapper get() {
    // Arguments are evaluated left to right, so the providers are queried in the order
    // configurable, single, multiple, image; each get() repeats these lookups and returns a new
    // CartItemMapper.
    return newInstance(cartConfigurableOptionMapperProvider.get(), cartSingleOptionMapperProvider.get(), cartMultipleOptionMapperProvider.get(), productImageMapperProvider.get());
  }

  public static CartItemMapperFactory create(Provider<CartConfigurableOptionMapper> cartConfigurableOptionMapperProvider,
      Provider<CartSingleOptionMapper> cartSingleOptionMapperProvider,
      Provider<CartMultipleOptionMapper> cartMultipleOptionMapperProvider,
      Provider<ProductImageMapper> productImageMapperProvider) {
    return new CartItemMapperFactory(cartConfigurableOptionMapperProvider, cartSingleOptionMapperProvider, cartMultipleOptionMapperProvider, productImageMapperProvider);
  }

  public static CartItemMapper newInstance(CartConfigurableOptionMapper configurableOptionMapper,
      CartSingleOptionMapper singleOptionMapper,
      CartMultipleOptionMapper cartMultipleOptionMapper,
      ProductImageMapper productImageMapper) {
    // The parameter order matches the CartItemMapper constructor; since every type differs, a
    // mismatch would fail to compile rather than miswire.
    return new CartItemMapper(configurableOptionMapper, singleOptionMapper, cartMultipleOptionMapper, productImageMapper);
  }
}
