/*
 * Produces a SystemNotificationsOnboardingStorage by handing the SystemNotificationsStore from the
 * upstream Provider to AppModule.provideStorageBinding. get() fetches the store on each call and
 * delegates to the static provide, which refuses a null result. The factory itself keeps no
 * instance.
 */
package app.inject;

import app.di.prefs.SystemNotificationsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.storage.SystemNotificationsOnboardingStorage;

public final class SystemNotificationsOnboardingStorageProvider implements Factory<SystemNotificationsOnboardingStorage> {
  private final AppModule module;

  /**
   * Asked again on every get().
   */
  private final Provider<SystemNotificationsStore> provider;

  public SystemNotificationsOnboardingStorageProvider(AppModule module, Provider<SystemNotificationsStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SystemNotificationsOnboardingStorageProvider create(AppModule module, Provider<SystemNotificationsStore> provider) {
    return new SystemNotificationsOnboardingStorageProvider(module, provider);
  }

  public static SystemNotificationsOnboardingStorage provide(AppModule module, SystemNotificationsStore systemNotificationsStore) {
    // Throws NullPointerException if provideStorageBinding returns null.
    return Preconditions.checkNotNullFromProvides(module.provideStorageBinding(systemNotificationsStore));
  }

  @Override
  public SystemNotificationsOnboardingStorage get() {
    return provide(module, provider.get());
  }
}
