package app.game3;

import app.gameevents.GameDataEventSender;
import app.notify.Token2;
import app.wallet.GameRepository;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SelectDeliveryMethodUseCase; the repository and event sender are resolved eagerly, Token2
 * lazily.
 */
public final class ManagerFactory implements Factory<SelectDeliveryMethodUseCase> {
  private final Provider<GameRepository> provider;

  private final Provider<GameDataEventSender> settingsProvider;

  private final Provider<Token2> configProvider;

  public ManagerFactory(Provider<GameRepository> provider,
      Provider<GameDataEventSender> settingsProvider,
      Provider<Token2> configProvider) {
    this.provider = provider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
  }

  public static ManagerFactory create(Provider<GameRepository> provider,
      Provider<GameDataEventSender> settingsProvider,
      Provider<Token2> configProvider) {
    return new ManagerFactory(provider, settingsProvider, configProvider);
  }

  public static SelectDeliveryMethodUseCase provideManager(GameRepository gameRepository,
      GameDataEventSender gameDataEventSender, Lazy<Token2> configProvider) {
    return new SelectDeliveryMethodUseCase(gameRepository, gameDataEventSender, configProvider);
  }

  @Override
  public SelectDeliveryMethodUseCase get() {
    // Token2 is wrapped by DoubleCheck.a into a Lazy, so it is created only on first access and
    // then reused; the other two are resolved on every get().
    return provideManager(provider.get(), settingsProvider.get(), DoubleCheck.lazy(configProvider));
  }
}
