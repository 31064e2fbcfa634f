package app.inject;

import app.di.remoteconfig.RemoteConfigObservers;
import app.di.remoteconfig.RemoteConfigSource;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds a RemoteConfigSource from the module's provideAppConfigurationObservers,
 * with RemoteConfigObservers supplied by an a_2.
 */
public final class ModuleProvider
        implements d_2<RemoteConfigSource>
{
    private final AppModule component;
    private final a_2<RemoteConfigObservers> provider;

    public ModuleProvider(AppModule module, a_2<RemoteConfigObservers> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ModuleProvider create(AppModule module, a_2<RemoteConfigObservers> provider) {
        return new ModuleProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the observers; the module's result goes through
     * g_2.e before it is returned.
     */
    public static RemoteConfigSource provide(AppModule module, RemoteConfigObservers observers)
    {
        return g_2.e(module
                .provideAppConfigurationObservers(observers));
    }

    /**
     * Asks the a_2 for the observers on every call; nothing is cached here.
     */
    @Override
    public RemoteConfigSource get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
