package app.inject;

import fl.d_2;
import fl.g_2;
import loyalty.RegLoyaltySubtitleProvider;
import registration.RegLoyaltyDependencies;
import vm.a_2;

/**
 * Factory that builds a RegLoyaltySubtitleProvider from the module's
 * provideGetRegLoyaltySubtitleUseCase, with RegLoyaltyDependencies supplied by an a_2.
 */
public final class ProviderRegistryProvider
        implements d_2<RegLoyaltySubtitleProvider>
{
    private final AppModule component;
    private final a_2<RegLoyaltyDependencies> provider;

    public ProviderRegistryProvider(AppModule module, a_2<RegLoyaltyDependencies> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ProviderRegistryProvider create(AppModule module, a_2<RegLoyaltyDependencies> provider) {
        return new ProviderRegistryProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the dependencies; the module's result is passed
     * through g_2.e before it is returned.
     */
    public static RegLoyaltySubtitleProvider provide(AppModule module, RegLoyaltyDependencies dependencies)
    {
        return g_2.e(module
                .provideGetRegLoyaltySubtitleUseCase(dependencies));
    }

    /**
     * Asks the a_2 for the dependencies on every call; nothing is cached in this class.
     */
    @Override
    public RegLoyaltySubtitleProvider get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
