package uk.co.brilevia.costa.costa.features.order;

import fl.InstanceFactory;

import prepareorder.PrepareOrderFlow;

import vm.Provider;

/**
 * Bridges PrepareOrderFlow to ViewModelFactory.Factory, keyed by the order type picked at runtime.
 */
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
