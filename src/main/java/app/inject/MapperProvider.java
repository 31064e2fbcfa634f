package app.inject;

import app.di.prefs.CsdUserTrialPreferences;
import app.di.prefs.CsdUserTrialStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds a CsdUserTrialStorage from the module's provideCsdUserTrialStorage, with
 * CsdUserTrialPrefs supplied by a Provider.
 */
public final class MapperProvider
        implements Factory<CsdUserTrialStorage>
{
    private final AppModule component;
    private final Provider<CsdUserTrialPreferences> provider;

    public MapperProvider(AppModule module, Provider<CsdUserTrialPreferences> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static MapperProvider create(AppModule module, Provider<CsdUserTrialPreferences> provider) {
        return new MapperProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the prefs; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static CsdUserTrialStorage provide(AppModule module, CsdUserTrialPreferences prefs)
    {
        return Preconditions.checkNotNullFromProvides(module.provideCsdUserTrialStorage(prefs));
    }

    /**
     * Asks the Provider for the prefs on every call; this class keeps no storage instance.
     */
    @Override
    public CsdUserTrialStorage get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
