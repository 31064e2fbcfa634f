/*
 * Makes AppModule.getDefaultDelayMultiplier available as a Double binding, reading the module on
 * every get() with no caching.
 */
package app.inject;

import dagger.internal.Factory;

public final class DefaultDelayMultiplierProvider implements Factory<Double> {
  private final AppModule module;

  public DefaultDelayMultiplierProvider(AppModule module) {
    this.module = module;
  }

  public static DefaultDelayMultiplierProvider create(AppModule module) {
    return new DefaultDelayMultiplierProvider(module);
  }

  public static double provide(AppModule module) {
    return module.getDefaultDelayMultiplier();
  }

  @Override
  public Double get() {
    // The primitive double is boxed here, so there is no null to check.
    return provide(module);
  }
}
