package app.inject;

import app.di.providers.FirebaseDynamicLinkCreator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.CoffeeClubApi;
import javax.inject.Provider;

/**
 * Factory that builds a DynamicLinkCreator from the module's provideCreateDynamicLink, with a
 * DynamicLinkBuilder supplied by a Provider.
 */
public final class ClientProvider
        implements Factory<CoffeeClubApi>
{
    private final AppModule component;
    private final Provider<FirebaseDynamicLinkCreator> provider;

    public ClientProvider(AppModule module, Provider<FirebaseDynamicLinkCreator> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ClientProvider create(AppModule module, Provider<FirebaseDynamicLinkCreator> provider) {
        return new ClientProvider(module, provider);
    }

    /**
     * Static form for callers that already hold a builder; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static CoffeeClubApi provide(AppModule module, FirebaseDynamicLinkCreator builder)
    {
        return Preconditions.checkNotNullFromProvides(module.provideCreateDynamicLink(builder));
    }

    /**
     * Asks the Provider for the builder on every call; no result is cached.
     */
    @Override
    public CoffeeClubApi get()
    {
        return provide(this.component, this.provider.get());
    }
}
