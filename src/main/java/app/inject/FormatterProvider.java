package app.inject;

import app.region.RegionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.origin.GetOriginApp;
import javax.inject.Provider;

/**
 * Factory that builds an OriginApp from the module's provideGetOriginApp, with a RegionProvider
 * supplied by a Provider.
 */
public final class FormatterProvider
        implements Factory<GetOriginApp>
{
    private final AppModule component;
    private final Provider<RegionProvider> provider;

    public FormatterProvider(AppModule module, Provider<RegionProvider> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static FormatterProvider create(AppModule module, Provider<RegionProvider> provider) {
        return new FormatterProvider(module, provider);
    }

    /**
     * Static form for callers that already hold a region provider; the module's result goes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static GetOriginApp provide(AppModule module, RegionProvider regionProvider)
    {
        return Preconditions.checkNotNullFromProvides(module.provideGetOriginApp(regionProvider));
    }

    /**
     * Asks the Provider for a region provider on every call; nothing is cached here.
     */
    @Override
    public GetOriginApp get()
    {
        return provide(this.component, this.provider.get());
    }
}
