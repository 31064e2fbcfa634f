/*
 * Dagger factory that builds CardDataToEntityMapper objects around a BeanTypeToCodeConverter.
 * get() resolves the converter from the stored provider each time and passes it through
 * newInstance to the mapper constructor, so every call returns a new mapper.
 */
package app.loyalty.mapping2;

import dagger.internal.Factory;

import loyalty.model.BeanTypeToCodeConverter;

import javax.inject.Provider;

public final class OrderFactory implements Factory<CardDataToEntityMapper> {
  private final Provider<BeanTypeToCodeConverter> orderProvider;

  public OrderFactory(Provider<BeanTypeToCodeConverter> orderProvider) {
    this.orderProvider = orderProvider;
  }

  public static OrderFactory fromProvider(Provider<BeanTypeToCodeConverter> orderProvider) {
    return new OrderFactory(orderProvider);
  }

  public static CardDataToEntityMapper newInstance(BeanTypeToCodeConverter order) {
    return new CardDataToEntityMapper(order);
  }

  @Override
  public CardDataToEntityMapper get() {
    return newInstance(orderProvider.get());
  }
}
