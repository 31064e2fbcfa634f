/*
 * Produces a NotificationPermissionStorage by passing the NotificationPermissionPrefs from the
 * held Provider to AppModule.provideNotificationPermissionStorage. The static provide holds the
 * call and the non-null check, and get() only fetches the prefs and delegates, so both routes
 * behave the same.
 */
package app.inject;

import app.di.prefs.NotificationPermissionPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.storage.NotificationPermissionStorage;

public final class NotificationPermissionStorageProvider implements Factory<NotificationPermissionStorage> {
  private final AppModule module;

  /**
   * Read once per get(); the factory keeps no prefs.
   */
  private final Provider<NotificationPermissionPrefs> provider;

  public NotificationPermissionStorageProvider(AppModule module, Provider<NotificationPermissionPrefs> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NotificationPermissionStorageProvider create(AppModule module, Provider<NotificationPermissionPrefs> provider) {
    return new NotificationPermissionStorageProvider(module, provider);
  }

  public static NotificationPermissionStorage provide(AppModule module, NotificationPermissionPrefs notificationPermissionPrefs) {
    // Throws NullPointerException if the module returns null storage.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationPermissionStorage(notificationPermissionPrefs));
  }

  @Override
  public NotificationPermissionStorage get() {
    return provide(module, provider.get());
  }
}
