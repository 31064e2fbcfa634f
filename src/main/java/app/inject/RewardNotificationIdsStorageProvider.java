/*
 * Produces a RewardAcceptedNotificationIdsStorage by passing the RewardAcceptedStorage from the
 * upstream Provider into AppModule.provideRewardAcceptedNotificationIds. Both get() and the static
 * provide run the same module call and null check. This class caches nothing, so sharing depends
 * on the module and component.
 */
package app.inject;

import app.di.prefs.RewardAcceptedStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.storage.RewardAcceptedNotificationIdsStorage;

public final class RewardNotificationIdsStorageProvider implements Factory<RewardAcceptedNotificationIdsStorage> {
  private final AppModule module;

  private final Provider<RewardAcceptedStorage> provider;

  public RewardNotificationIdsStorageProvider(AppModule module, Provider<RewardAcceptedStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RewardNotificationIdsStorageProvider create(AppModule module, Provider<RewardAcceptedStorage> provider) {
    return new RewardNotificationIdsStorageProvider(module, provider);
  }

  public static RewardAcceptedNotificationIdsStorage provide(AppModule module, RewardAcceptedStorage notificationIdsPrefs) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRewardAcceptedNotificationIds(notificationIdsPrefs));
  }

  @Override
  public RewardAcceptedNotificationIdsStorage get() {
    return provide(module, provider.get());
  }
}
