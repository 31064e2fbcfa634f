/*
 * Dagger factory for DeleteGameUseCase. Each get() resolves the GameRepository from its provider
 * at once and passes the Notifier as a Lazy, so the notifier is only created if the use case asks
 * for it.
 */
package app.game3;

import app.notify.Notifier;
import app.wallet.GameRepository;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HandlerFactory implements Factory<DeleteGameUseCase> {
  private final Provider<GameRepository> provider;

  private final Provider<Notifier> dependencyProvider;

  public HandlerFactory(Provider<GameRepository> provider,
      Provider<Notifier> dependencyProvider) {
    this.provider = provider;
    this.dependencyProvider = dependencyProvider;
  }

  public static HandlerFactory create(Provider<GameRepository> provider,
      Provider<Notifier> dependencyProvider) {
    return new HandlerFactory(provider, dependencyProvider);
  }

  public static DeleteGameUseCase provideHandler(GameRepository gameRepository,
      Lazy<Notifier> preferences) {
    return new DeleteGameUseCase(gameRepository, preferences);
  }

  @Override
  public DeleteGameUseCase get() {
    // DoubleCheck.lazy makes a new Lazy on each get(). Its first Lazy.get() resolves the notifier,
    // and later calls reuse that instance.
    return provideHandler(provider.get(), DoubleCheck.lazy(dependencyProvider));
  }
}
