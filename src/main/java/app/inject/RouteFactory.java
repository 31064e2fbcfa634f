/*
 * Supplies MarketingRePromptSettings to Dagger, built by AppModule.provideContactPreferenceStorage
 * from the MarketingRePromptStore that the held provider returns on each get() call.
 */
package app.inject;

import app.di.prefs.MarketingRePromptStore;
import marketing.MarketingRePromptSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteFactory implements Factory<MarketingRePromptSettings> {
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
     * Static entry for callers already holding a MarketingRePromptStore; throws
     * NullPointerException if the module returns null.
     */
    public static MarketingRePromptSettings provideRoute(AppModule module,
            MarketingRePromptStore source) {
        return Preconditions.checkNotNullFromProvides(module.provideContactPreferenceStorage(source));
    }

    @Override
    public MarketingRePromptSettings get() {
        // There is no caching: each call repeats the provider call and the module call.
        return provideRoute(module, sourceProvider.get());
    }
}
