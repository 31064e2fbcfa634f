/*
 * Adapts a PrepareOrderFlow to ViewModelFactory.Factory by forwarding each create call's OrderType
 * to createViewModelFactory. create wraps a single adapter so every get on the provider returns
 * that same object.
 */
package uk.co.brilevia.costa.costa.features.order;

import dagger.internal.InstanceFactory;

import prepareorder.PrepareOrderFlow;

import javax.inject.Provider;

public final class OrderFlowFactory implements ViewModelFactory.Factory {
  private final PrepareOrderFlow factory;

  OrderFlowFactory(PrepareOrderFlow factory) {
    this.factory = factory;
  }

  public static Provider<ViewModelFactory.Factory> create(PrepareOrderFlow factory) {
    return InstanceFactory.create(new OrderFlowFactory(factory));
  }

  @Override
  public ViewModelFactory create(OrderType orderType) {
    return factory.createViewModelFactory(orderType);
  }
}
