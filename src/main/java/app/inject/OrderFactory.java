package app.inject;

import app.di.prefs.LoyaltyStorePrefs;
import app.di.prefs.PendingTokenStore;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies PendingTokenStore from AppModule.provideSharedPrefStoreLoyaltyStorage, built from
 * LoyaltyStorePrefs.
 */
public final class OrderFactory implements d_2<PendingTokenStore> {
    private final AppModule module;

    private final a_2<LoyaltyStorePrefs> sourceProvider;

    public OrderFactory(AppModule module, a_2<LoyaltyStorePrefs> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static OrderFactory create(AppModule module,
            a_2<LoyaltyStorePrefs> sourceProvider) {
        return new OrderFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the prefs directly.
     */
    public static PendingTokenStore provideOrder(AppModule module, LoyaltyStorePrefs source) {
        return g_2.e(module.provideSharedPrefStoreLoyaltyStorage(source));
    }

    @Override
    public PendingTokenStore get() {
        return provideOrder(module, sourceProvider.get());
    }
}
