/*
 * Static helpers that store an Analytics2 instance and a PaymentViewModelFactory.Factory into
 * fields of a Payment3dsActivity. Each writes one field, so the two may run in either order.
 */
package uk.co.brilevia.costa.costa.features.payments;

import analytics.Analytics2;

public final class Payment3dsActivityMembersInjector {
  public static void injectPaymentService(Payment3dsActivity instance,
      Analytics2 uxAnalytics) {
    instance.uxAnalytics = uxAnalytics;
  }

  public static void injectFlowFactory(Payment3dsActivity instance,
      PaymentViewModelFactory.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
