package app.loyalty.mapping2;

import fl.d_2;

import loyalty.model.BeanTypeFromCodeConverter;

import vm.a_2;

/**
 * Builds a new CardEntityToDataMapper on every get() from a BeanTypeFromCodeConverter provider.
 */
public final class OrderItemFactory implements d_2<CardEntityToDataMapper> {
  private final a_2<BeanTypeFromCodeConverter> itemProvider;

  public OrderItemFactory(a_2<BeanTypeFromCodeConverter> itemProvider) {
    this.itemProvider = itemProvider;
  }

  public static OrderItemFactory fromProvider(a_2<BeanTypeFromCodeConverter> itemProvider) {
    return new OrderItemFactory(itemProvider);
  }

  public static CardEntityToDataMapper newInstance(BeanTypeFromCodeConverter item) {
    return new CardEntityToDataMapper(item);
  }

  @Override
  public CardEntityToDataMapper get() {
    // The converter is read per call; this factory holds no converter of its own.
    return newInstance(itemProvider.get());
  }
}
