package app.inject;

import app.di.providers.DynamicLinkBuilder;
import fl.d_2;
import fl.g_2;
import network.DynamicLinkCreator;
import vm.a_2;

/**
 * Factory that builds a DynamicLinkCreator from the module's provideCreateDynamicLink, with a
 * DynamicLinkBuilder supplied by an a_2.
 */
public final class ClientProvider
        implements d_2<DynamicLinkCreator>
{
    private final AppModule component;
    private final a_2<DynamicLinkBuilder> provider;

    public ClientProvider(AppModule module, a_2<DynamicLinkBuilder> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ClientProvider create(AppModule module, a_2<DynamicLinkBuilder> provider) {
        return new ClientProvider(module, provider);
    }

    /**
     * Static form for callers that already hold a builder; the module's result goes through g_2.e.
     */
    public static DynamicLinkCreator provide(AppModule module, DynamicLinkBuilder builder)
    {
        return g_2.e(module.provideCreateDynamicLink(builder));
    }

    /**
     * Asks the a_2 for the builder on every call; no result is cached.
     */
    @Override
    public DynamicLinkCreator get()
    {
        return provide(this.component, this.provider.get());
    }
}
