package app.inject;

import app.di.providers.DynamicLinkBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.DynamicLinkCreator;
import javax.inject.Provider;

/**
 * Factory that builds a DynamicLinkCreator from the module's provideCreateDynamicLink, with a
 * DynamicLinkBuilder supplied by a Provider.
 */
public final class ClientProvider
        implements Factory<DynamicLinkCreator>
{
    private final AppModule component;
    private final Provider<DynamicLinkBuilder> provider;

    public ClientProvider(AppModule module, Provider<DynamicLinkBuilder> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ClientProvider create(AppModule module, Provider<DynamicLinkBuilder> provider) {
        return new ClientProvider(module, provider);
    }

    /**
     * Static form for callers that already hold a builder; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static DynamicLinkCreator provide(AppModule module, DynamicLinkBuilder builder)
    {
        return Preconditions.checkNotNullFromProvides(module.provideCreateDynamicLink(builder));
    }

    /**
     * Asks the Provider for the builder on every call; no result is cached.
     */
    @Override
    public DynamicLinkCreator get()
    {
        return provide(this.component, this.provider.get());
    }
}
