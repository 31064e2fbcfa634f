package app.inject;

import app.game3.GetGamesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.games.ObserveGames;
import javax.inject.Provider;

/**
 * Factory that builds a GamesObserver from the module's provideGetGamesObserverUseCase, with a
 * GetGamesUseCase supplied by a Provider.
 */
public final class RepositoryProvider implements Factory<ObserveGames> {

    private final AppModule component;
    private final Provider<GetGamesUseCase> provider;

    public RepositoryProvider(AppModule module, Provider<GetGamesUseCase> provider) {
        component = module;
        this.provider = provider;
    }

    public static RepositoryProvider create(AppModule module, Provider<GetGamesUseCase> provider) {
        return new RepositoryProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the use case; the module result goes through Preconditions.checkNotNullFromProvides
     * first.
     */
    public static ObserveGames provide(AppModule module, GetGamesUseCase getGamesUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideGetGamesObserverUseCase(getGamesUseCase));
    }

    /**
     * Asks the Provider on every call, so this class never caches the use case or the result.
     */
    @Override
    public ObserveGames get() {
        return provide(component, provider.get());
    }
}
