package app.inject;

import actions.BooleanProvider;
import app.features.LoyaltyOptimisationEnabledChecker;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds a BooleanProvider from the module's
 * provideIsLoyaltyOptimisationEnabledUseCase, with a LoyaltyOptimisationEnabledChecker supplied by
 * an a_2.
 */
public final class ServiceProvider
        implements d_2<BooleanProvider>
{
    private final AppModule component;
    private final a_2<LoyaltyOptimisationEnabledChecker> provider;

    public ServiceProvider(AppModule module, a_2<LoyaltyOptimisationEnabledChecker> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ServiceProvider create(AppModule module, a_2<LoyaltyOptimisationEnabledChecker> provider) {
        return new ServiceProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the checker; the module's result goes through
     * g_2.e before it is returned.
     */
    public static BooleanProvider provide(AppModule module, LoyaltyOptimisationEnabledChecker checker)
    {
        return g_2.e(module
                .provideIsLoyaltyOptimisationEnabledUseCase(checker));
    }

    /**
     * Asks the a_2 for the checker on every call; nothing is cached in this class.
     */
    @Override
    public BooleanProvider get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
