package app.inject;

import app.di.prefs.CollectVouchersPrefs;
import fl.d_2;
import fl.g_2;
import storage.CollectVouchersStorage;
import vm.a_2;

/**
 * Factory that builds a CollectVouchersStorage from the module's
 * provideSharedPrefsCollectVouchersStorage, with CollectVouchersPrefs supplied by an a_2.
 */
public final class PolicyProvider
        implements d_2<CollectVouchersStorage>
{
    private final AppModule component;
    private final a_2<CollectVouchersPrefs> provider;

    public PolicyProvider(AppModule module, a_2<CollectVouchersPrefs> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static PolicyProvider create(AppModule module, a_2<CollectVouchersPrefs> provider) {
        return new PolicyProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the prefs; the module's result goes through g_2.e
     * before it is returned.
     */
    public static CollectVouchersStorage provide(AppModule module, CollectVouchersPrefs prefs)
    {
        return g_2.e(module
                .provideSharedPrefsCollectVouchersStorage(prefs));
    }

    /**
     * Asks the a_2 for the prefs on every call; no storage instance is cached.
     */
    @Override
    public CollectVouchersStorage get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
