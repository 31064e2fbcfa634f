package app.notify;

import fl.c_2;

import fl.d_2;

import app.di.prefs.AccountNotificationPermissionStorage;

/**
 * Builds NotificationChannel2 with a deferred handle to the permission storage rather than a
 * resolved instance.
 */
public final class NotificationChannelFactory implements d_2<NotificationChannel2> {
  private final vm.a_2<AccountNotificationPermissionStorage> contextProvider;

  public NotificationChannelFactory(vm.a_2<AccountNotificationPermissionStorage> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NotificationChannelFactory fromProvider(
      vm.a_2<AccountNotificationPermissionStorage> contextProvider) {
    return new NotificationChannelFactory(contextProvider);
  }

  /**
   * Takes cl.a_2 so the storage is resolved inside NotificationChannel2, not at construction.
   */
  public static NotificationChannel2 newInstance(cl.a_2<AccountNotificationPermissionStorage> context) {
    return new NotificationChannel2(context);
  }

  @Override
  public NotificationChannel2 get() {
    // Wraps the provider with c_2.a instead of calling get(), so the storage is not resolved here.
    return newInstance(c_2.a(contextProvider));
  }
}
