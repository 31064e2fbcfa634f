package app.loyalty.mapping2;

import fl.d_2;

import loyalty.model.BeanTypeToCodeConverter;

import vm.a_2;

/**
 * Builds a new CardDataToEntityMapper on every get() from a BeanTypeToCodeConverter provider.
 */
public final class OrderFactory implements d_2<CardDataToEntityMapper> {
  private final a_2<BeanTypeToCodeConverter> orderProvider;

  public OrderFactory(a_2<BeanTypeToCodeConverter> orderProvider) {
    this.orderProvider = orderProvider;
  }

  public static OrderFactory fromProvider(a_2<BeanTypeToCodeConverter> orderProvider) {
    return new OrderFactory(orderProvider);
  }

  public static CardDataToEntityMapper newInstance(BeanTypeToCodeConverter order) {
    return new CardDataToEntityMapper(order);
  }

  @Override
  public CardDataToEntityMapper get() {
    // The converter is taken from its provider on each call, so its scope is decided by that
    // provider.
    return newInstance(orderProvider.get());
  }
}
