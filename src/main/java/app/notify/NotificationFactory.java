package app.notify;

import android.app.NotificationManager;

import app.work.WorkManager;

import fl.d_2;

import vm.a_2;

/**
 * Builds a Notifier from WorkManager, the platform NotificationManager, Preferences and
 * NotificationSettings.
 */
public final class NotificationFactory implements d_2<Notifier> {
  private final a_2<WorkManager> contextProvider;

  private final a_2<NotificationManager> managerProvider;

  private final a_2<Preferences> channelProvider;

  private final a_2<NotificationSettings> settingsProvider;

  public NotificationFactory(a_2<WorkManager> contextProvider,
      a_2<NotificationManager> managerProvider, a_2<Preferences> channelProvider,
      a_2<NotificationSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.channelProvider = channelProvider;
    this.settingsProvider = settingsProvider;
  }

  public static NotificationFactory fromProviders(a_2<WorkManager> contextProvider,
      a_2<NotificationManager> managerProvider, a_2<Preferences> channelProvider,
      a_2<NotificationSettings> settingsProvider) {
    return new NotificationFactory(contextProvider, managerProvider, channelProvider, settingsProvider);
  }

  /**
   * Argument order must match the Notifier constructor: work manager, manager, preferences,
   * settings.
   */
  public static Notifier newInstance(WorkManager context, NotificationManager manager,
      Preferences channel, NotificationSettings settings) {
    return new Notifier(context, manager, channel, settings);
  }

  @Override
  public Notifier get() {
    // All four providers are read on each get(), so the Notifier's dependencies follow those
    // providers' scopes.
    return newInstance(contextProvider.get(), managerProvider.get(), channelProvider.get(), settingsProvider.get());
  }
}
