/*
 * Dagger factory that creates a new GetGameListUseCase on every get() from the GameRepository the
 * provider returns. The static provideService performs the same construction for callers holding a
 * repository.
 */
package app.game3;

import app.wallet.GameRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<GetGameListUseCase> {
  private final Provider<GameRepository> provider;

  public ServiceFactory(Provider<GameRepository> provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(Provider<GameRepository> provider) {
    return new ServiceFactory(provider);
  }

  public static GetGameListUseCase provideService(GameRepository gameRepository) {
    return new GetGameListUseCase(gameRepository);
  }

  @Override
  public GetGameListUseCase get() {
    return provideService(provider.get());
  }
}
