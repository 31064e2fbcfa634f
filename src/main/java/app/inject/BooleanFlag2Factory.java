/*
 * Exposes AppModule.isFeatureSupported as a Boolean binding. The static method returns a
 * primitive, so no null check applies, and get() autoboxes the value on each call.
 */
package app.inject;

import dagger.internal.Factory;

public final class BooleanFlag2Factory implements Factory<Boolean> {
  private final AppModule component;

  public BooleanFlag2Factory(AppModule component) {
    this.component = component;
  }

  public static BooleanFlag2Factory create(AppModule component) {
    return new BooleanFlag2Factory(component);
  }

  public static boolean provideFeatureSupported(AppModule component) {
    return component.isFeatureSupported();
  }

  @Override
  public Boolean get() {
    return provideFeatureSupported(component);
  }
}
