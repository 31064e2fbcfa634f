/*
 * Binds GetGameList to the result of AppModule.provideGetStoredGamesForUser, given a
 * GetGameListUseCase from the provider, with a null check on what the module returns.
 */
package app.inject;

import app.game3.GetGameListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.games.GetGameList;
import javax.inject.Provider;

public final class GameListSourceFactory implements Factory<GetGameList> {
  private final AppModule component;

  private final Provider<GetGameListUseCase> provider;

  public GameListSourceFactory(AppModule component, Provider<GetGameListUseCase> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static GameListSourceFactory create(AppModule component,
      Provider<GetGameListUseCase> provider) {
    return new GameListSourceFactory(component, provider);
  }

  public static GetGameList provideGameListSource(AppModule component, GetGameListUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(component.provideGetStoredGamesForUser(useCase));
  }

  @Override
  public GetGameList get() {
    // Every get() asks the provider and the module again, and no instance is kept.
    return provideGameListSource(component, provider.get());
  }
}
