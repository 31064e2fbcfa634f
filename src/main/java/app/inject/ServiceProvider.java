package app.inject;

import actions.BooleanProvider;
import app.features.LoyaltyOptimisationEnabledChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds a BooleanProvider from the module's
 * provideIsLoyaltyOptimisationEnabledUseCase, with a LoyaltyOptimisationEnabledChecker supplied by
 * a Provider.
 */
public final class ServiceProvider
        implements Factory<BooleanProvider>
{
    private final AppModule component;
    private final Provider<LoyaltyOptimisationEnabledChecker> provider;

    public ServiceProvider(AppModule module, Provider<LoyaltyOptimisationEnabledChecker> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ServiceProvider create(AppModule module, Provider<LoyaltyOptimisationEnabledChecker> provider) {
        return new ServiceProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the checker; the module's result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static BooleanProvider provide(AppModule module, LoyaltyOptimisationEnabledChecker checker)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideIsLoyaltyOptimisationEnabledUseCase(checker));
    }

    /**
     * Asks the Provider for the checker on every call; nothing is cached in this class.
     */
    @Override
    public BooleanProvider get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
