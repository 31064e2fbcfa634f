/*
 * Adapts a PaymentFlow to PaymentViewModelFactory.Factory: each create passes the transaction id
 * string unchanged to createViewModelFactory. create wraps one adapter so the provider returns
 * that same instance every time.
 */
package uk.co.brilevia.costa.costa.features.payments;

import dagger.internal.InstanceFactory;

import payment.PaymentFlow;

import javax.inject.Provider;

public final class PaymentFlowFactory implements PaymentViewModelFactory.Factory {
  private final PaymentFlow factory;

  PaymentFlowFactory(PaymentFlow factory) {
    this.factory = factory;
  }

  public static Provider<PaymentViewModelFactory.Factory> create(PaymentFlow factory) {
    return InstanceFactory.create(new PaymentFlowFactory(factory));
  }

  @Override
  public PaymentViewModelFactory create(String transactionId) {
    return factory.createViewModelFactory(transactionId);
  }
}
