package app.inject;

import app.di.prefs.CsdUserTrialPrefs;
import app.di.prefs.CsdUserTrialStorage;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds a CsdUserTrialStorage from the module's provideCsdUserTrialStorage, with
 * CsdUserTrialPrefs supplied by an a_2.
 */
public final class MapperProvider
        implements d_2<CsdUserTrialStorage>
{
    private final AppModule component;
    private final a_2<CsdUserTrialPrefs> provider;

    public MapperProvider(AppModule module, a_2<CsdUserTrialPrefs> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static MapperProvider create(AppModule module, a_2<CsdUserTrialPrefs> provider) {
        return new MapperProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the prefs; the module's result goes through g_2.e.
     */
    public static CsdUserTrialStorage provide(AppModule module, CsdUserTrialPrefs prefs)
    {
        return g_2.e(module.provideCsdUserTrialStorage(prefs));
    }

    /**
     * Asks the a_2 for the prefs on every call; this class keeps no storage instance.
     */
    @Override
    public CsdUserTrialStorage get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
