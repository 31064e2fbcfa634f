package app.inject;

import fl.d_2;
import fl.g_2;
import offerflags.OffersFeatureFlags;
import offerusecase.IsOffersEnabledUseCase;
import vm.a_2;

/**
 * Factory that builds an IsOffersEnabledUseCase from the module's provideIsOffersEnabledUseCase,
 * with OffersFeatureFlags supplied by an a_2.
 */
public final class CacheProvider
        implements d_2<IsOffersEnabledUseCase>
{
    private final AppModule component;
    private final a_2<OffersFeatureFlags> provider;

    public CacheProvider(AppModule module, a_2<OffersFeatureFlags> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static CacheProvider create(AppModule module, a_2<OffersFeatureFlags> provider) {
        return new CacheProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the flags; the module's result goes through g_2.e
     * before it is returned.
     */
    public static IsOffersEnabledUseCase provide(AppModule module, OffersFeatureFlags featureFlags)
    {
        return g_2.e(module.provideIsOffersEnabledUseCase(featureFlags));
    }

    /**
     * Asks the a_2 for the flags on every call; no use case is cached.
     */
    @Override
    public IsOffersEnabledUseCase get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
