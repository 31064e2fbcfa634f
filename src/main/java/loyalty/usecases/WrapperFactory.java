/*
 * Dagger factory that builds a new LoyaltyOptimisationLimit around a BooleanProvider each time get
 * is called.
 */
package loyalty.usecases;

import actions.BooleanProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WrapperFactory implements Factory<LoyaltyOptimisationLimit> {
    /**
     * Read once per get call; the instance it returns goes straight into the
     * LoyaltyOptimisationLimit constructor.
     */
    private final Provider<BooleanProvider> sourceProvider;

    public WrapperFactory(Provider<BooleanProvider> provider) {
        this.sourceProvider = provider;
    }

    public static WrapperFactory create(Provider<BooleanProvider> provider) {
        return new WrapperFactory(provider);
    }

    /**
     * Plain constructor call with no Preconditions.checkNotNullFromProvides step.
     */
    public static LoyaltyOptimisationLimit wrap(BooleanProvider booleanProvider) {
        return new LoyaltyOptimisationLimit(booleanProvider);
    }

    @Override
    public LoyaltyOptimisationLimit get() {
        return wrap(this.sourceProvider.get());
    }
}
