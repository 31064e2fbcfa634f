/*
 * Builds CardEntityToDataMapper objects for Dagger around a BeanTypeFromCodeConverter. get() asks
 * the provider for a converter on every call, and newInstance passes it to the mapper constructor,
 * so no mapper is reused.
 */
package app.loyalty.mapping2;

import dagger.internal.Factory;

import loyalty.model.BeanTypeFromCodeConverter;

import javax.inject.Provider;

public final class OrderItemFactory implements Factory<CardEntityToDataMapper> {
  private final Provider<BeanTypeFromCodeConverter> itemProvider;

  public OrderItemFactory(Provider<BeanTypeFromCodeConverter> itemProvider) {
    this.itemProvider = itemProvider;
  }

  public static OrderItemFactory fromProvider(Provider<BeanTypeFromCodeConverter> itemProvider) {
    return new OrderItemFactory(itemProvider);
  }

  public static CardEntityToDataMapper newInstance(BeanTypeFromCodeConverter item) {
    return new CardEntityToDataMapper(item);
  }

  @Override
  public CardEntityToDataMapper get() {
    return newInstance(itemProvider.get());
  }
}
