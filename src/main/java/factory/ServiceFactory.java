/*
 * Dagger factory that assembles an AnalyticsService from four dependencies. get pulls an
 * AdobeAnalyticsTracker, an Analytics2, a UserSessionStore and a PreferencesStore from their
 * providers and passes them to the static provide, which constructs a new service on every call
 * with no null check on the result.
 */
package factory;

import analytics.AdobeAnalyticsTracker;
import dagger.internal.Factory;
import prefs.PreferencesStore;
import app.di.prefs.UserSessionStore;
import tracking.Analytics2;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<AnalyticsService> {
    /**
     * The four providers are read in declaration order on each get, because Java evaluates the
     * constructor arguments left to right, matching the constructor's parameter order.
     */
    private final Provider<AdobeAnalyticsTracker> firstProvider;
    private final Provider<Analytics2> secondProvider;
    private final Provider<UserSessionStore> thirdProvider;
    private final Provider<PreferencesStore> fourthProvider;

    public ServiceFactory(Provider<AdobeAnalyticsTracker> provider, Provider<Analytics2> provider2, Provider<UserSessionStore> provider3, Provider<PreferencesStore> provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    public static ServiceFactory create(Provider<AdobeAnalyticsTracker> provider, Provider<Analytics2> provider2, Provider<UserSessionStore> provider3, Provider<PreferencesStore> provider4) {
        return new ServiceFactory(provider, provider2, provider3, provider4);
    }

    public static AnalyticsService provide(AdobeAnalyticsTracker adobeAnalyticsTracker, Analytics2 analytics2, UserSessionStore userSessionStore, PreferencesStore preferencesStore) {
        return new AnalyticsService(adobeAnalyticsTracker, analytics2, userSessionStore, preferencesStore);
    }

    @Override
    public AnalyticsService get() {
        return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
