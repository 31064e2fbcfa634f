/*
 * Creates Notifier objects for Dagger from four providers: a WorkManager, the Android
 * NotificationManager, a Preferences object and NotificationSettings. get() resolves all four
 * eagerly on each call, and newInstance forwards them in that order to the Notifier constructor.
 */
package app.notify;

import android.app.NotificationManager;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFactory implements Factory<Notifier> {
  /**
   * Despite its name, this provider yields the WorkManager.
   */
  private final Provider<WorkManager> contextProvider;

  private final Provider<NotificationManager> managerProvider;

  private final Provider<Preferences> channelProvider;

  private final Provider<NotificationSettings> settingsProvider;

  public NotificationFactory(Provider<WorkManager> contextProvider,
      Provider<NotificationManager> managerProvider, Provider<Preferences> channelProvider,
      Provider<NotificationSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.channelProvider = channelProvider;
    this.settingsProvider = settingsProvider;
  }

  public static NotificationFactory fromProviders(Provider<WorkManager> contextProvider,
      Provider<NotificationManager> managerProvider, Provider<Preferences> channelProvider,
      Provider<NotificationSettings> settingsProvider) {
    return new NotificationFactory(contextProvider, managerProvider, channelProvider, settingsProvider);
  }

  public static Notifier newInstance(WorkManager context, NotificationManager manager,
      Preferences channel, NotificationSettings settings) {
    return new Notifier(context, manager, channel, settings);
  }

  @Override
  public Notifier get() {
    // All four values are resolved here. This differs from Token2, whose factory passes
    // WorkManager and Preferences as lazy handles.
    return newInstance(contextProvider.get(), managerProvider.get(), channelProvider.get(), settingsProvider.get());
  }
}
