package app.inject;

import app.di.prefs.ClickAndServeOnboardingPrefs;
import app.storage.ClickAndServeStorage;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies ClickAndServeStorage from AppModule.provideClickAndServeStorage, built from
 * ClickAndServeOnboardingPrefs.
 */
public final class AccountFactory implements d_2<ClickAndServeStorage> {
    private final AppModule module;

    private final a_2<ClickAndServeOnboardingPrefs> sourceProvider;

    public AccountFactory(AppModule module,
            a_2<ClickAndServeOnboardingPrefs> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static AccountFactory create(AppModule module,
            a_2<ClickAndServeOnboardingPrefs> sourceProvider) {
        return new AccountFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the prefs directly.
     */
    public static ClickAndServeStorage provideAccount(AppModule module,
            ClickAndServeOnboardingPrefs source) {
        return g_2.e(module.provideClickAndServeStorage(source));
    }

    @Override
    public ClickAndServeStorage get() {
        return provideAccount(module, sourceProvider.get());
    }
}
