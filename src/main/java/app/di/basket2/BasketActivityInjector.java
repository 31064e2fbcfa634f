/*
 * Member-injection helper that writes a BasketDependency straight into a NewBasketActivity's
 * basketDependency field.
 */
package app.di.basket2;

import app.basket.BasketDependency;

import uk.co.brilevia.costa.costa.features.basket.ui.newbasket.NewBasketActivity;

public final class BasketActivityInjector {
  public static void injectDependency(NewBasketActivity instance, BasketDependency dependency) {
    instance.basketDependency = dependency;
  }
}
