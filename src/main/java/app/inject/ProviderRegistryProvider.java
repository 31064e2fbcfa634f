package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import loyalty.GetRegLoyaltySubtitleUseCase;
import app.loyalty.registration.GetRegLoyaltySubtitleUseCaseImpl;
import javax.inject.Provider;

/**
 * Factory that builds a RegLoyaltySubtitleProvider from the module's
 * provideGetRegLoyaltySubtitleUseCase, with RegLoyaltyDependencies supplied by a Provider.
 */
public final class ProviderRegistryProvider
        implements Factory<GetRegLoyaltySubtitleUseCase>
{
    private final AppModule component;
    private final Provider<GetRegLoyaltySubtitleUseCaseImpl> provider;

    public ProviderRegistryProvider(AppModule module, Provider<GetRegLoyaltySubtitleUseCaseImpl> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ProviderRegistryProvider create(AppModule module, Provider<GetRegLoyaltySubtitleUseCaseImpl> provider) {
        return new ProviderRegistryProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the dependencies; the module's result is passed
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static GetRegLoyaltySubtitleUseCase provide(AppModule module, GetRegLoyaltySubtitleUseCaseImpl dependencies)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideGetRegLoyaltySubtitleUseCase(dependencies));
    }

    /**
     * Asks the Provider for the dependencies on every call; nothing is cached in this class.
     */
    @Override
    public GetRegLoyaltySubtitleUseCase get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
