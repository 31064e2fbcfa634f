/*
 * Publishes AppModule.provideScaleFactor as a Double binding, re-read on each get() without
 * caching.
 */
package app.inject;

import dagger.internal.Factory;

public final class DoubleProvider implements Factory<Double> {
  private final AppModule module;

  public DoubleProvider(AppModule module) {
    this.module = module;
  }

  public static DoubleProvider create(AppModule module) {
    return new DoubleProvider(module);
  }

  public static double provide(AppModule module) {
    return module.provideScaleFactor();
  }

  @Override
  public Double get() {
    // A primitive double is boxed here, so no null check applies.
    return provide(module);
  }
}
