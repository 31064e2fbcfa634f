/*
 * Exposes AppModule.isClickAndServePhase2Enabled as a Boolean binding and re-reads it on each
 * get().
 */
package app.inject;

import dagger.internal.Factory;

public final class BooleanProvider implements Factory<Boolean> {
  private final AppModule module;

  public BooleanProvider(AppModule module) {
    this.module = module;
  }

  public static boolean provideFlag(AppModule module) {
    return module.isClickAndServePhase2Enabled();
  }

  public static BooleanProvider create(AppModule module) {
    return new BooleanProvider(module);
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed, and a primitive cannot be null, so no null check is
    // applied.
    return provideFlag(module);
  }
}
