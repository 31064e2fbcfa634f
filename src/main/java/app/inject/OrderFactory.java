/*
 * Supplies a PendingTokenStore to Dagger, built by AppModule.provideSharedPrefStoreLoyaltyStorage
 * from the LoyaltyStorePrefs that the held provider returns.
 */
package app.inject;

import app.di.prefs.LoyaltyStorePrefs;
import app.di.prefs.PendingTokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderFactory implements Factory<PendingTokenStore> {
    private final AppModule module;

    /**
     * Queried anew on every get().
     */
    private final Provider<LoyaltyStorePrefs> sourceProvider;

    public OrderFactory(AppModule module, Provider<LoyaltyStorePrefs> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static OrderFactory create(AppModule module,
            Provider<LoyaltyStorePrefs> sourceProvider) {
        return new OrderFactory(module, sourceProvider);
    }

    /**
     * Usable without a factory when LoyaltyStorePrefs is already resolved; a null module result
     * throws NullPointerException.
     */
    public static PendingTokenStore provideOrder(AppModule module, LoyaltyStorePrefs source) {
        return Preconditions.checkNotNullFromProvides(module.provideSharedPrefStoreLoyaltyStorage(source));
    }

    @Override
    public PendingTokenStore get() {
        // Two calls mean two module calls; any reuse of the store is up to AppModule.
        return provideOrder(module, sourceProvider.get());
    }
}
