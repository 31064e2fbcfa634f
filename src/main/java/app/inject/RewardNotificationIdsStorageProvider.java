package app.inject;

import app.di.prefs.NotificationIdsPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import storage.RewardNotificationIdsStorage;

/**
 * Dagger factory for RewardNotificationIdsStorage, built by AppModule from NotificationIdsPrefs.
 */
public final class RewardNotificationIdsStorageProvider implements Factory<RewardNotificationIdsStorage> {
  private final AppModule module;

  private final Provider<NotificationIdsPrefs> provider;

  public RewardNotificationIdsStorageProvider(AppModule module, Provider<NotificationIdsPrefs> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RewardNotificationIdsStorageProvider create(AppModule module, Provider<NotificationIdsPrefs> provider) {
    return new RewardNotificationIdsStorageProvider(module, provider);
  }

  /**
   * Throws NullPointerException if the module returns null rather than injecting a null storage.
   */
  public static RewardNotificationIdsStorage provide(AppModule module, NotificationIdsPrefs notificationIdsPrefs) {
    return Preconditions.checkNotNullFromProvides(module.provideRewardAcceptedNotificationIds(notificationIdsPrefs));
  }

  @Override
  public RewardNotificationIdsStorage get() {
    // Each call resolves the prefs and goes through the module again; no instance is kept here.
    return provide(module, provider.get());
  }
}
