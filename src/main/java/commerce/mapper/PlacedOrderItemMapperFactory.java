/*
 * Builds PlacedOrderItemMapper for Dagger from the placed-order configurable option mapper,
 * OrderSingleOptionMapper, the placed-order multiple option mapper and ProductImageMapper. The
 * four providers are fixed at construction, through the constructor or create(), and every get()
 * reads each once and passes the results to newInstance(). newInstance() only forwards to the
 * PlacedOrderItemMapper constructor, so it can also wire the mapper directly from ready objects.
 */
package commerce.mapper;

import app.mapping2.ProductImageMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlacedOrderItemMapperFactory implements Factory<PlacedOrderItemMapper> {
  /**
   * One provider per collaborator; none is read until get() runs, so building the factory does not
   * build any mapper.
   */
  private final Provider<PlacedOrderConfigurableOptionMapper> placedOrderConfigurableOptionMapperProvider;

  private final Provider<OrderSingleOptionMapper> orderSingleOptionMapperProvider;

  private final Provider<PlacedOrderMultipleOptionMapper> placedOrderMultipleOptionMapperProvider;

  private final Provider<ProductImageMapper> productImageMapperProvider;

  public PlacedOrderItemMapperFactory(
      Provider<PlacedOrderConfigurableOptionMapper> placedOrderConfigurableOptionMapperProvider,
      Provider<OrderSingleOptionMapper> orderSingleOptionMapperProvider,
      Provider<PlacedOrderMultipleOptionMapper> placedOrderMultipleOptionMapperProvider,
      Provider<ProductImageMapper> productImageMapperProvider) {
    this.placedOrderConfigurableOptionMapperProvider = placedOrderConfigurableOptionMapperProvider;
    this.orderSingleOptionMapperProvider = orderSingleOptionMapperProvider;
    this.placedOrderMultipleOptionMapperProvider = placedOrderMultipleOptionMapperProvider;
    this.productImageMapperProvider = productImageMapperProvider;
  }

  @Override
  public PlacedOrderItemMapper get() {
    // Providers are queried left to right and a new PlacedOrderItemMapper is returned per call; if
    // a provider throws, the later ones are not asked.
    return newInstance(placedOrderConfigurableOptionMapperProvider.get(), orderSingleOptionMapperProvider.get(), placedOrderMultipleOptionMapperProvider.get(), productImageMapperProvider.get());
  }

  public static PlacedOrderItemMapperFactory create(
      Provider<PlacedOrderConfigurableOptionMapper> placedOrderConfigurableOptionMapperProvider,
      Provider<OrderSingleOptionMapper> orderSingleOptionMapperProvider,
      Provider<PlacedOrderMultipleOptionMapper> placedOrderMultipleOptionMapperProvider,
      Provider<ProductImageMapper> productImageMapperProvider) {
    return new PlacedOrderItemMapperFactory(placedOrderConfigurableOptionMapperProvider, orderSingleOptionMapperProvider, placedOrderMultipleOptionMapperProvider, productImageMapperProvider);
  }

  public static PlacedOrderItemMapper newInstance(
      PlacedOrderConfigurableOptionMapper placedOrderConfigurableOptionMapper,
      OrderSingleOptionMapper orderSingleOptionMapper,
      PlacedOrderMultipleOptionMapper placedOrderMultipleOptionMapper,
      ProductImageMapper productImageMapper) {
    // Argument order follows the PlacedOrderItemMapper constructor; the four types differ, so a
    // swap would not compile.
    return new PlacedOrderItemMapper(placedOrderConfigurableOptionMapper, orderSingleOptionMapper, placedOrderMultipleOptionMapper, productImageMapper);
  }
}
