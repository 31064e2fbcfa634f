package app.game3;

import app.gameevents.GameDataEventSender;
import app.notify.ScheduleLotteryReminderNotificationUseCase;
import app.wallet.GameRepository;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SelectDeliveryMethodUseCase; the repository and event sender are resolved eagerly, ScheduleLotteryReminderNotificationUseCase
 * lazily.
 */
public final class ManagerFactory implements Factory<SelectDeliveryMethodUseCase> {
  private final Provider<GameRepository> provider;

  private final Provider<GameDataEventSender> settingsProvider;

  private final Provider<ScheduleLotteryReminderNotificationUseCase> configProvider;

  public ManagerFactory(Provider<GameRepository> provider,
      Provider<GameDataEventSender> settingsProvider,
      Provider<ScheduleLotteryReminderNotificationUseCase> configProvider) {
    this.provider = provider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
  }

  public static ManagerFactory create(Provider<GameRepository> provider,
      Provider<GameDataEventSender> settingsProvider,
      Provider<ScheduleLotteryReminderNotificationUseCase> configProvider) {
    return new ManagerFactory(provider, settingsProvider, configProvider);
  }

  public static SelectDeliveryMethodUseCase provideManager(GameRepository gameRepository,
      GameDataEventSender gameDataEventSender, Lazy<ScheduleLotteryReminderNotificationUseCase> configProvider) {
    return new SelectDeliveryMethodUseCase(gameRepository, gameDataEventSender, configProvider);
  }

  @Override
  public SelectDeliveryMethodUseCase get() {
    // The reminder scheduler is wrapped by DoubleCheck.a into a Lazy, so it is created only on first access and
    // then reused; the other two are resolved on every get().
    return provideManager(provider.get(), settingsProvider.get(), DoubleCheck.lazy(configProvider));
  }
}
