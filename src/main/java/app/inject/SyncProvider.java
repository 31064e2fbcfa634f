package app.inject;

import app.game3.ResetGameDataUseCase;
import fl.d_2;
import fl.g_2;
import games.DeleteExpiredGameData;
import vm.a_2;

/**
 * Factory that builds DeleteExpiredGameData from the module's provideDeleteExpiredGameData, with a
 * ResetGameDataUseCase supplied by an a_2.
 */
public final class SyncProvider
        implements d_2<DeleteExpiredGameData>
{
    private final AppModule component;
    private final a_2<ResetGameDataUseCase> provider;

    public SyncProvider(AppModule module, a_2<ResetGameDataUseCase> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static SyncProvider create(AppModule module, a_2<ResetGameDataUseCase> provider) {
        return new SyncProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the reset use case; the module's result goes
     * through g_2.e.
     */
    public static DeleteExpiredGameData provide(AppModule module, ResetGameDataUseCase resetGameData)
    {
        return g_2.e(module.provideDeleteExpiredGameData(resetGameData));
    }

    /**
     * Asks the a_2 on every call; neither the input nor the result is cached here.
     */
    @Override
    public DeleteExpiredGameData get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
