package app.inject;

import app.di.prefs.MarketingRePromptStore;
import app.storage.ContactPreferenceStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ContactPreferenceStorage from AppModule.provideContactPreferenceStorage, built from
 * MarketingRePromptStore.
 */
public final class RouteFactory implements Factory<ContactPreferenceStorage> {
    private final AppModule module;

    private final Provider<MarketingRePromptStore> sourceProvider;

    public RouteFactory(AppModule module, Provider<MarketingRePromptStore> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static RouteFactory create(AppModule module,
            Provider<MarketingRePromptStore> sourceProvider) {
        return new RouteFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the store directly.
     */
    public static ContactPreferenceStorage provideRoute(AppModule module,
            MarketingRePromptStore source) {
        return Preconditions.checkNotNullFromProvides(module.provideContactPreferenceStorage(source));
    }

    @Override
    public ContactPreferenceStorage get() {
        return provideRoute(module, sourceProvider.get());
    }
}
