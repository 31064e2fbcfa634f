/*
 * Hands out the PaymentCardUtils returned by AppModule.provideDefaultLoader. It needs no
 * dependency beyond the module, and a null return throws a NullPointerException.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import payment.PaymentCardUtils;

public final class PaymentCardUtilsFactory implements Factory<PaymentCardUtils> {
  private final AppModule component;

  public PaymentCardUtilsFactory(AppModule component) {
    this.component = component;
  }

  public static PaymentCardUtilsFactory create(AppModule component) {
    return new PaymentCardUtilsFactory(component);
  }

  public static PaymentCardUtils providePaymentCardUtils(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideDefaultLoader());
  }

  @Override
  public PaymentCardUtils get() {
    // Each call goes through the module, and nothing is reused here.
    return providePaymentCardUtils(component);
  }
}
