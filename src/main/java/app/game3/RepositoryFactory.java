/*
 * Dagger factory that creates a new GetGamesUseCase on every get(), wrapping the GameRepository
 * resolved from the provider. The static provideRepository does the same construction without a
 * factory instance.
 */
package app.game3;

import app.wallet.GameRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<GetGamesUseCase> {
  private final Provider<GameRepository> provider;

  public RepositoryFactory(Provider<GameRepository> provider) {
    this.provider = provider;
  }

  public static RepositoryFactory create(Provider<GameRepository> provider) {
    return new RepositoryFactory(provider);
  }

  public static GetGamesUseCase provideRepository(GameRepository gameRepository) {
    return new GetGamesUseCase(gameRepository);
  }

  @Override
  public GetGamesUseCase get() {
    return provideRepository(provider.get());
  }
}
