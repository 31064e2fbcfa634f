/*
 * Wraps AppModule.provideClickAndServeStorage as a Dagger Factory of ClickAndServeStorage. Each
 * get() takes a ClickAndServeOnboardingPrefs from the held provider, hands it to the module and
 * returns the result once it has been checked for null.
 */
package app.inject;

import app.di.prefs.ClickAndServeOnboardingPrefs;
import app.storage.ClickAndServeStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountFactory implements Factory<ClickAndServeStorage> {
    private final AppModule module;

    private final Provider<ClickAndServeOnboardingPrefs> sourceProvider;

    public AccountFactory(AppModule module,
            Provider<ClickAndServeOnboardingPrefs> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static AccountFactory create(AppModule module,
            Provider<ClickAndServeOnboardingPrefs> sourceProvider) {
        return new AccountFactory(module, sourceProvider);
    }

    public static ClickAndServeStorage provideAccount(AppModule module,
            ClickAndServeOnboardingPrefs source) {
        // Preconditions.checkNotNullFromProvides throws NullPointerException instead of returning
        // a null storage.
        return Preconditions.checkNotNullFromProvides(module.provideClickAndServeStorage(source));
    }

    @Override
    public ClickAndServeStorage get() {
        // Nothing is cached, so every call reaches the provider and the module again.
        return provideAccount(module, sourceProvider.get());
    }
}
