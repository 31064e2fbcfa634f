package app.inject;

import app.di.prefs.MarketingRePromptStore;
import app.storage.ContactPreferenceStorage;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies ContactPreferenceStorage from AppModule.provideContactPreferenceStorage, built from
 * MarketingRePromptStore.
 */
public final class RouteFactory implements d_2<ContactPreferenceStorage> {
    private final AppModule module;

    private final a_2<MarketingRePromptStore> sourceProvider;

    public RouteFactory(AppModule module, a_2<MarketingRePromptStore> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static RouteFactory create(AppModule module,
            a_2<MarketingRePromptStore> sourceProvider) {
        return new RouteFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the store directly.
     */
    public static ContactPreferenceStorage provideRoute(AppModule module,
            MarketingRePromptStore source) {
        return g_2.e(module.provideContactPreferenceStorage(source));
    }

    @Override
    public ContactPreferenceStorage get() {
        return provideRoute(module, sourceProvider.get());
    }
}
