/*
 * Publishes AppModule.isEnabledForAllUsers as a Boolean binding. The flag is read again on every
 * get(), so later calls see any value the module returns at that time.
 */
package app.inject;

import dagger.internal.Factory;

public final class EnabledForAllUsersProvider implements Factory<Boolean> {
  private final AppModule module;

  public EnabledForAllUsersProvider(AppModule module) {
    this.module = module;
  }

  public static boolean provideFlag(AppModule module) {
    return module.isEnabledForAllUsers();
  }

  public static EnabledForAllUsersProvider create(AppModule module) {
    return new EnabledForAllUsersProvider(module);
  }

  @Override
  public Boolean get() {
    return provideFlag(module);
  }
}
