/*
 * Dagger factory that builds a new ResetGameDataUseCase around the GameRepository taken from the
 * held provider on each get(). The static provideClient builds one directly, without a factory
 * instance.
 */
package app.game3;

import app.wallet.GameRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientFactory implements Factory<ResetGameDataUseCase> {
  private final Provider<GameRepository> provider;

  public ClientFactory(Provider<GameRepository> provider) {
    this.provider = provider;
  }

  public static ClientFactory create(Provider<GameRepository> provider) {
    return new ClientFactory(provider);
  }

  public static ResetGameDataUseCase provideClient(GameRepository gameRepository) {
    return new ResetGameDataUseCase(gameRepository);
  }

  @Override
  public ResetGameDataUseCase get() {
    return provideClient(provider.get());
  }
}
