/*
 * Supplies a GameRepository by passing a GameDataRepository to LoyaltyModule.bindGameRepository.
 * get() takes the data repository from its provider and calls the static provideRepository.
 * provideRepository throws a NullPointerException through Dagger's Preconditions if the module
 * returns null. Nothing is cached between calls.
 */
package app.di.loyalty;

import app.games.GameDataRepository;
import app.wallet.GameRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory implements Factory<GameRepository> {
  private final LoyaltyModule module;

  private final Provider<GameDataRepository> gameDataRepositoryProvider;

  public ProvideRepositoryFactory(
      LoyaltyModule module, Provider<GameDataRepository> gameDataRepositoryProvider) {
    this.module = module;
    this.gameDataRepositoryProvider = gameDataRepositoryProvider;
  }

  public static GameRepository provideRepository(
      LoyaltyModule instance, GameDataRepository gameDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.bindGameRepository(gameDataRepository));
  }

  public static ProvideRepositoryFactory create(
      LoyaltyModule module, Provider<GameDataRepository> gameDataRepositoryProvider) {
    return new ProvideRepositoryFactory(module, gameDataRepositoryProvider);
  }

  @Override
  public GameRepository get() {
    // Each result is built from whatever instance the provider hands out at that moment.
    return provideRepository(module, gameDataRepositoryProvider.get());
  }
}
