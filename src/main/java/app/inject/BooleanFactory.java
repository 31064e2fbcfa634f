/*
 * Exposes AppModule.isOrderingAvailable as a Boolean binding. The static method returns a
 * primitive, so no null check is needed, and get() autoboxes the value.
 */
package app.inject;

import dagger.internal.Factory;

public final class BooleanFactory implements Factory<Boolean> {
  private final AppModule component;

  public BooleanFactory(AppModule component) {
    this.component = component;
  }

  public static BooleanFactory create(AppModule component) {
    return new BooleanFactory(component);
  }

  public static boolean provideOrderingAvailable(AppModule component) {
    return component.isOrderingAvailable();
  }

  @Override
  public Boolean get() {
    return provideOrderingAvailable(component);
  }
}
