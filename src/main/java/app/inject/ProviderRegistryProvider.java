package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import loyalty.RegLoyaltySubtitleProvider;
import registration.RegLoyaltyDependencies;
import javax.inject.Provider;

/**
 * Factory that builds a RegLoyaltySubtitleProvider from the module's
 * provideGetRegLoyaltySubtitleUseCase, with RegLoyaltyDependencies supplied by a Provider.
 */
public final class ProviderRegistryProvider
        implements Factory<RegLoyaltySubtitleProvider>
{
    private final AppModule component;
    private final Provider<RegLoyaltyDependencies> provider;

    public ProviderRegistryProvider(AppModule module, Provider<RegLoyaltyDependencies> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ProviderRegistryProvider create(AppModule module, Provider<RegLoyaltyDependencies> provider) {
        return new ProviderRegistryProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the dependencies; the module's result is passed
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static RegLoyaltySubtitleProvider provide(AppModule module, RegLoyaltyDependencies dependencies)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideGetRegLoyaltySubtitleUseCase(dependencies));
    }

    /**
     * Asks the Provider for the dependencies on every call; nothing is cached in this class.
     */
    @Override
    public RegLoyaltySubtitleProvider get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
