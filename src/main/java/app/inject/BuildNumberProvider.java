/*
 * Exposes AppModule.getBuildNumber as an Integer binding without caching, so the module value is
 * read on every get().
 */
package app.inject;

import dagger.internal.Factory;

public final class BuildNumberProvider implements Factory<Integer> {
  private final AppModule module;

  public BuildNumberProvider(AppModule module) {
    this.module = module;
  }

  public static BuildNumberProvider create(AppModule module) {
    return new BuildNumberProvider(module);
  }

  public static int provide(AppModule module) {
    return module.getBuildNumber();
  }

  @Override
  public Integer get() {
    // The int is autoboxed to Integer here, and a primitive cannot be null, so there is no
    // precondition check.
    return provide(module);
  }
}
