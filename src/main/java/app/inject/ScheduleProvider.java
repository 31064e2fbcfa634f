package app.inject;

import app.di.prefs.RewardsCodeStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.storage.ShareRewardsStorage;
import javax.inject.Provider;

/**
 * Factory that builds a ShareRewardsStorage from the module's provideShareRewardsStorage, with a
 * RewardsCodeStore supplied by a Provider.
 */
public final class ScheduleProvider
        implements Factory<ShareRewardsStorage>
{
    private final AppModule component;
    private final Provider<RewardsCodeStore> provider;

    public ScheduleProvider(AppModule module, Provider<RewardsCodeStore> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ScheduleProvider create(AppModule module, Provider<RewardsCodeStore> provider) {
        return new ScheduleProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the store; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static ShareRewardsStorage provide(AppModule module, RewardsCodeStore store)
    {
        return Preconditions.checkNotNullFromProvides(module.provideShareRewardsStorage(store));
    }

    /**
     * Asks the Provider for the store on every call; nothing is cached in this class.
     */
    @Override
    public ShareRewardsStorage get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
