/*
 * Publishes AppModule.isFeatureDisabled as a Boolean binding. The value is read from the module on
 * every get() and boxed, with no null check because it is primitive.
 */
package app.inject;

import dagger.internal.Factory;

public final class BooleanFlagFactory implements Factory<Boolean> {
  private final AppModule component;

  public BooleanFlagFactory(AppModule component) {
    this.component = component;
  }

  public static BooleanFlagFactory create(AppModule component) {
    return new BooleanFlagFactory(component);
  }

  public static boolean provideFeatureDisabled(AppModule component) {
    return component.isFeatureDisabled();
  }

  @Override
  public Boolean get() {
    return provideFeatureDisabled(component);
  }
}
