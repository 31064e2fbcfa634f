package app.inject;

import app.di.prefs.CollectPreOrderOnboardingPrefs;
import app.storage.CollectPreOrderStorage;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies CollectPreOrderStorage from AppModule.provideCollectPreOrderStorage, built from
 * CollectPreOrderOnboardingPrefs.
 */
public final class BasketFactory implements d_2<CollectPreOrderStorage> {
    private final AppModule module;

    private final a_2<CollectPreOrderOnboardingPrefs> sourceProvider;

    public BasketFactory(AppModule module,
            a_2<CollectPreOrderOnboardingPrefs> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static BasketFactory create(AppModule module,
            a_2<CollectPreOrderOnboardingPrefs> sourceProvider) {
        return new BasketFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the prefs directly.
     */
    public static CollectPreOrderStorage provideBasket(AppModule module,
            CollectPreOrderOnboardingPrefs source) {
        return g_2.e(module.provideCollectPreOrderStorage(source));
    }

    @Override
    public CollectPreOrderStorage get() {
        return provideBasket(module, sourceProvider.get());
    }
}
