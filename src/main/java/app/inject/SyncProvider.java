package app.inject;

import app.game3.ResetGameDataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.games.ResetGameData;
import javax.inject.Provider;

/**
 * Factory that builds DeleteExpiredGameData from the module's provideDeleteExpiredGameData, with a
 * ResetGameDataUseCase supplied by a Provider.
 */
public final class SyncProvider
        implements Factory<ResetGameData>
{
    private final AppModule component;
    private final Provider<ResetGameDataUseCase> provider;

    public SyncProvider(AppModule module, Provider<ResetGameDataUseCase> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static SyncProvider create(AppModule module, Provider<ResetGameDataUseCase> provider) {
        return new SyncProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the reset use case; the module's result goes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static ResetGameData provide(AppModule module, ResetGameDataUseCase resetGameData)
    {
        return Preconditions.checkNotNullFromProvides(module.provideDeleteExpiredGameData(resetGameData));
    }

    /**
     * Asks the Provider on every call; neither the input nor the result is cached here.
     */
    @Override
    public ResetGameData get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
