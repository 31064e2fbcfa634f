/*
 * Publishes AppModule.getRetryLimit as an Integer binding and asks the module on each get().
 */
package app.inject;

import dagger.internal.Factory;

public final class IntegerProvider implements Factory<Integer> {
  private final AppModule module;

  public IntegerProvider(AppModule module) {
    this.module = module;
  }

  public static IntegerProvider create(AppModule module) {
    return new IntegerProvider(module);
  }

  public static int provide(AppModule module) {
    return module.getRetryLimit();
  }

  @Override
  public Integer get() {
    // The int is autoboxed, and a primitive needs no null check.
    return provide(module);
  }
}
