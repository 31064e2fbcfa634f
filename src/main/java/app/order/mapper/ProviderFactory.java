/*
 * Dagger factory that wraps a PlacedOrderMapper in an OrderHistoryMapper: get() fetches the
 * dependency from its provider and calls provide, which constructs a new mapper, so each get()
 * returns a fresh instance.
 */
package app.order.mapper;

import dagger.internal.Factory;

import commerce.mapper.PlacedOrderMapper;

public final class ProviderFactory implements Factory<OrderHistoryMapper> {
  private final javax.inject.Provider<PlacedOrderMapper> dependencyProvider;

  public ProviderFactory(javax.inject.Provider<PlacedOrderMapper> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static ProviderFactory create(javax.inject.Provider<PlacedOrderMapper> dependencyProvider) {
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
