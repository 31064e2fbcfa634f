/*
 * Wraps AppModule.isConsentGranted as a Boolean binding and reads it again on every get(). The
 * static method returns a primitive, so no null check is used.
 */
package app.inject;

import dagger.internal.Factory;

public final class BooleanFlag3Factory implements Factory<Boolean> {
  private final AppModule component;

  public BooleanFlag3Factory(AppModule component) {
    this.component = component;
  }

  public static BooleanFlag3Factory create(AppModule component) {
    return new BooleanFlag3Factory(component);
  }

  public static boolean provideConsentGranted(AppModule component) {
    return component.isConsentGranted();
  }

  @Override
  public Boolean get() {
    return provideConsentGranted(component);
  }
}
