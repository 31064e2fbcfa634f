package app.inject;

import app.di.remoteconfig.RemoteConfigObservers;
import app.di.remoteconfig.RemoteConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds a RemoteConfigSource from the module's provideAppConfigurationObservers,
 * with RemoteConfigObservers supplied by a Provider.
 */
public final class ModuleProvider
        implements Factory<RemoteConfigSource>
{
    private final AppModule component;
    private final Provider<RemoteConfigObservers> provider;

    public ModuleProvider(AppModule module, Provider<RemoteConfigObservers> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ModuleProvider create(AppModule module, Provider<RemoteConfigObservers> provider) {
        return new ModuleProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the observers; the module's result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static RemoteConfigSource provide(AppModule module, RemoteConfigObservers observers)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideAppConfigurationObservers(observers));
    }

    /**
     * Asks the Provider for the observers on every call; nothing is cached here.
     */
    @Override
    public RemoteConfigSource get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
