package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import offerflags.OffersFeatureFlags;
import offerusecase.IsOffersEnabledUseCase;
import javax.inject.Provider;

/**
 * Factory that builds an IsOffersEnabledUseCase from the module's provideIsOffersEnabledUseCase,
 * with OffersFeatureFlags supplied by a Provider.
 */
public final class CacheProvider
        implements Factory<IsOffersEnabledUseCase>
{
    private final AppModule component;
    private final Provider<OffersFeatureFlags> provider;

    public CacheProvider(AppModule module, Provider<OffersFeatureFlags> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static CacheProvider create(AppModule module, Provider<OffersFeatureFlags> provider) {
        return new CacheProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the flags; the module's result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static IsOffersEnabledUseCase provide(AppModule module, OffersFeatureFlags featureFlags)
    {
        return Preconditions.checkNotNullFromProvides(module.provideIsOffersEnabledUseCase(featureFlags));
    }

    /**
     * Asks the Provider for the flags on every call; no use case is cached.
     */
    @Override
    public IsOffersEnabledUseCase get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
