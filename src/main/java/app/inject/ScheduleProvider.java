package app.inject;

import app.di.prefs.RewardsCodeStore;
import fl.d_2;
import fl.g_2;
import storage.ShareRewardsStorage;
import vm.a_2;

/**
 * Factory that builds a ShareRewardsStorage from the module's provideShareRewardsStorage, with a
 * RewardsCodeStore supplied by an a_2.
 */
public final class ScheduleProvider
        implements d_2<ShareRewardsStorage>
{
    private final AppModule component;
    private final a_2<RewardsCodeStore> provider;

    public ScheduleProvider(AppModule module, a_2<RewardsCodeStore> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ScheduleProvider create(AppModule module, a_2<RewardsCodeStore> provider) {
        return new ScheduleProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the store; the module's result goes through g_2.e.
     */
    public static ShareRewardsStorage provide(AppModule module, RewardsCodeStore store)
    {
        return g_2.e(module.provideShareRewardsStorage(store));
    }

    /**
     * Asks the a_2 for the store on every call; nothing is cached in this class.
     */
    @Override
    public ShareRewardsStorage get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
