package loyalty.usecases;

import actions.BooleanProvider;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new LoyaltyOptimisationLimit around the supplied BooleanProvider on each get().
 */
public final class WrapperFactory implements d_2<LoyaltyOptimisationLimit> {
    private final a_2<BooleanProvider> sourceProvider;

    public WrapperFactory(a_2<BooleanProvider> provider) {
        this.sourceProvider = provider;
    }

    public static WrapperFactory create(a_2<BooleanProvider> provider) {
        return new WrapperFactory(provider);
    }

    /**
     * Plain constructor call with no g_2.e step.
     */
    public static LoyaltyOptimisationLimit wrap(BooleanProvider booleanProvider) {
        return new LoyaltyOptimisationLimit(booleanProvider);
    }

    @Override
    public LoyaltyOptimisationLimit get() {
        return wrap(this.sourceProvider.get());
    }
}
