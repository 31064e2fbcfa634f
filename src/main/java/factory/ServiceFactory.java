package factory;

import analytics.AdobeAnalyticsTracker;
import fl.d_2;
import prefs.PreferencesStore;
import app.di.prefs.UserSessionStore;
import tracking.Analytics2;
import vm.a_2;

/**
 * Builds a new AnalyticsService on every get(). It does no caching of its own.
 */
public final class ServiceFactory implements d_2<AnalyticsService> {
    private final a_2<AdobeAnalyticsTracker> firstProvider;
    private final a_2<Analytics2> secondProvider;
    private final a_2<UserSessionStore> thirdProvider;
    private final a_2<PreferencesStore> fourthProvider;

    /**
     * Keeps the providers themselves and defers calling them until get(), so dependencies are
     * resolved per request.
     */
    public ServiceFactory(a_2<AdobeAnalyticsTracker> provider, a_2<Analytics2> provider2, a_2<UserSessionStore> provider3, a_2<PreferencesStore> provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    public static ServiceFactory create(a_2<AdobeAnalyticsTracker> provider, a_2<Analytics2> provider2, a_2<UserSessionStore> provider3, a_2<PreferencesStore> provider4) {
        return new ServiceFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Static path so callers that already hold the four instances can build the service without
     * the provider indirection. The argument order must match the constructor.
     */
    public static AnalyticsService provide(AdobeAnalyticsTracker adobeAnalyticsTracker, Analytics2 analytics2, UserSessionStore userSessionStore, PreferencesStore preferencesStore) {
        return new AnalyticsService(adobeAnalyticsTracker, analytics2, userSessionStore, preferencesStore);
    }

    @Override
    public AnalyticsService get() {
        // Calls each provider on every get(), in declaration order.
        return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
