/*
 * Adapts AppModule.provideCollectPreOrderStorage into a Dagger Factory of CollectPreOrderStorage.
 * get() asks the held provider for CollectPreOrderOnboardingPrefs, passes them to the module and
 * returns the result after a null check.
 */
package app.inject;

import app.di.prefs.CollectPreOrderOnboardingPrefs;
import app.storage.CollectPreOrderStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BasketFactory implements Factory<CollectPreOrderStorage> {
    private final AppModule module;

    private final Provider<CollectPreOrderOnboardingPrefs> sourceProvider;

    public BasketFactory(AppModule module,
            Provider<CollectPreOrderOnboardingPrefs> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static BasketFactory create(AppModule module,
            Provider<CollectPreOrderOnboardingPrefs> sourceProvider) {
        return new BasketFactory(module, sourceProvider);
    }

    /**
     * Static entry for callers already holding the prefs; throws NullPointerException when the
     * module returns null.
     */
    public static CollectPreOrderStorage provideBasket(AppModule module,
            CollectPreOrderOnboardingPrefs source) {
        return Preconditions.checkNotNullFromProvides(module.provideCollectPreOrderStorage(source));
    }

    @Override
    public CollectPreOrderStorage get() {
        // Each call makes a fresh provider call and a fresh module call.
        return provideBasket(module, sourceProvider.get());
    }
}
