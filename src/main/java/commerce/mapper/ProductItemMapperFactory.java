/*
 * Builds ProductItemMapper for Dagger from a TimeProvider and a ProductImageMapper. Both providers
 * are stored at construction or through create(), and each get() resolves them, TimeProvider
 * first, and passes the two values to newInstance(), which calls the ProductItemMapper
 * constructor.
 */
package commerce.mapper;

import app.mapping2.ProductImageMapper;
import app.timeprovider.TimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductItemMapperFactory implements Factory<ProductItemMapper> {
  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<ProductImageMapper> productImageMapperProvider;

  public ProductItemMapperFactory(Provider<TimeProvider> timeProviderProvider,
      Provider<ProductImageMapper> productImageMapperProvider) {
    this.timeProviderProvider = timeProviderProvider;
    this.productImageMapperProvider = productImageMapperProvider;
  }

  @Override
  public ProductItemMapper get() {
    return newInstance(timeProviderProvider.get(), productImageMapperProvider.get());
  }

  public static ProductItemMapperFactory create(Provider<TimeProvider> timeProviderProvider,
      Provider<ProductImageMapper> productImageMapperProvider) {
    return new ProductItemMapperFactory(timeProviderProvider, productImageMapperProvider);
  }

  public static ProductItemMapper newInstance(TimeProvider timeProvider,
      ProductImageMapper productImageMapper) {
    // Argument order matches the ProductItemMapper constructor; as the two types differ, a swap
    // would fail to compile.
    return new ProductItemMapper(timeProvider, productImageMapper);
  }
}
