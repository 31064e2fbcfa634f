package app.notify;

import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import app.di.prefs.AccountNotificationPermissionStorage;

/**
 * Builds NotificationChannel2 with a deferred handle to the permission storage rather than a
 * resolved instance.
 */
public final class NotificationChannelFactory implements Factory<NotificationChannel2> {
  private final javax.inject.Provider<AccountNotificationPermissionStorage> contextProvider;

  public NotificationChannelFactory(javax.inject.Provider<AccountNotificationPermissionStorage> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NotificationChannelFactory fromProvider(
      javax.inject.Provider<AccountNotificationPermissionStorage> contextProvider) {
    return new NotificationChannelFactory(contextProvider);
  }

  /**
   * Takes dagger.Lazy so the storage is resolved inside NotificationChannel2, not at construction.
   */
  public static NotificationChannel2 newInstance(dagger.Lazy<AccountNotificationPermissionStorage> context) {
    return new NotificationChannel2(context);
  }

  @Override
  public NotificationChannel2 get() {
    // Wraps the provider with DoubleCheck.lazy instead of calling get(), so the storage is not resolved here.
    return newInstance(DoubleCheck.lazy(contextProvider));
  }
}
