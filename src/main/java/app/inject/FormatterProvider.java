package app.inject;

import app.region.RegionProvider;
import fl.d_2;
import fl.g_2;
import origin.OriginApp;
import vm.a_2;

/**
 * Factory that builds an OriginApp from the module's provideGetOriginApp, with a RegionProvider
 * supplied by an a_2.
 */
public final class FormatterProvider
        implements d_2<OriginApp>
{
    private final AppModule component;
    private final a_2<RegionProvider> provider;

    public FormatterProvider(AppModule module, a_2<RegionProvider> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static FormatterProvider create(AppModule module, a_2<RegionProvider> provider) {
        return new FormatterProvider(module, provider);
    }

    /**
     * Static form for callers that already hold a region provider; the module's result goes
     * through g_2.e.
     */
    public static OriginApp provide(AppModule module, RegionProvider regionProvider)
    {
        return g_2.e(module.provideGetOriginApp(regionProvider));
    }

    /**
     * Asks the a_2 for a region provider on every call; nothing is cached here.
     */
    @Override
    public OriginApp get()
    {
        return provide(this.component, this.provider.get());
    }
}
