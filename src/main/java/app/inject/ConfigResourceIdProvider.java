/*
 * Publishes the int from AppModule.getConfigResourceId as an Integer binding, read fresh on each
 * get().
 */
package app.inject;

import dagger.internal.Factory;

public final class ConfigResourceIdProvider implements Factory<Integer> {
  private final AppModule module;

  public ConfigResourceIdProvider(AppModule module) {
    this.module = module;
  }

  public static ConfigResourceIdProvider create(AppModule module) {
    return new ConfigResourceIdProvider(module);
  }

  public static int provide(AppModule module) {
    // The return is primitive, so unlike the object factories nothing passes through
    // checkNotNullFromProvides.
    return module.getConfigResourceId();
  }

  @Override
  public Integer get() {
    return provide(module);
  }
}
