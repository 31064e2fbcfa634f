/*
 * Offers AppModule.getDefaultIntValue as an Integer binding; provideCount does the read and get()
 * boxes its result.
 */
package app.inject;

import dagger.internal.Factory;

public final class DefaultIntValueProvider implements Factory<Integer> {
  private final AppModule module;

  public DefaultIntValueProvider(AppModule module) {
    this.module = module;
  }

  public static DefaultIntValueProvider create(AppModule module) {
    return new DefaultIntValueProvider(module);
  }

  public static int provideCount(AppModule module) {
    // The value is a primitive int, so no checkNotNullFromProvides is applied.
    return module.getDefaultIntValue();
  }

  @Override
  public Integer get() {
    return provideCount(module);
  }
}
