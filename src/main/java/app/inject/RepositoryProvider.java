package app.inject;

import app.game3.GetGamesUseCase;
import fl.d_2;
import fl.g_2;
import games.GamesObserver;
import vm.a_2;

/**
 * Factory that builds a GamesObserver from the module's provideGetGamesObserverUseCase, with a
 * GetGamesUseCase supplied by an a_2.
 */
public final class RepositoryProvider implements d_2<GamesObserver> {

    private final AppModule component;
    private final a_2<GetGamesUseCase> provider;

    public RepositoryProvider(AppModule module, a_2<GetGamesUseCase> provider) {
        component = module;
        this.provider = provider;
    }

    public static RepositoryProvider create(AppModule module, a_2<GetGamesUseCase> provider) {
        return new RepositoryProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the use case; the module result goes through g_2.e
     * first.
     */
    public static GamesObserver provide(AppModule module, GetGamesUseCase getGamesUseCase) {
        return g_2.e(module.provideGetGamesObserverUseCase(getGamesUseCase));
    }

    /**
     * Asks the a_2 on every call, so this class never caches the use case or the result.
     */
    @Override
    public GamesObserver get() {
        return provide(component, provider.get());
    }
}
