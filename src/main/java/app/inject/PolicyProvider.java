package app.inject;

import app.di.prefs.CollectVouchersPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.storage.CollectVouchersStorage;
import javax.inject.Provider;

/**
 * Factory that builds a CollectVouchersStorage from the module's
 * provideSharedPrefsCollectVouchersStorage, with CollectVouchersPrefs supplied by a Provider.
 */
public final class PolicyProvider
        implements Factory<CollectVouchersStorage>
{
    private final AppModule component;
    private final Provider<CollectVouchersPrefs> provider;

    public PolicyProvider(AppModule module, Provider<CollectVouchersPrefs> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static PolicyProvider create(AppModule module, Provider<CollectVouchersPrefs> provider) {
        return new PolicyProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the prefs; the module's result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static CollectVouchersStorage provide(AppModule module, CollectVouchersPrefs prefs)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideSharedPrefsCollectVouchersStorage(prefs));
    }

    /**
     * Asks the Provider for the prefs on every call; no storage instance is cached.
     */
    @Override
    public CollectVouchersStorage get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
