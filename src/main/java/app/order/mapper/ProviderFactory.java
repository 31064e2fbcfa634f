package app.order.mapper;

import fl.d_2;

import commerce.mapper.PlacedOrderMapper;

/**
 * Injection factory that wraps the provided PlacedOrderMapper in a new OrderHistoryMapper.
 */
public final class ProviderFactory implements d_2<OrderHistoryMapper> {
  private final vm.a_2<PlacedOrderMapper> dependencyProvider;

  public ProviderFactory(vm.a_2<PlacedOrderMapper> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static ProviderFactory create(vm.a_2<PlacedOrderMapper> dependencyProvider) {
    return new ProviderFactory(dependencyProvider);
  }

  public static OrderHistoryMapper provide(PlacedOrderMapper dependency) {
    return new OrderHistoryMapper(dependency);
  }

  @Override
  public OrderHistoryMapper get() {
    return provide(dependencyProvider.get());
  }
}
