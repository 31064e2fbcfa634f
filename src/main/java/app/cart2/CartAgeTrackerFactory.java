package app.cart2;

import app.analytics.CompositeAnalyticsTracker;
import app.time.TimeProvider;
import fl.d_2;
import vm.a_2;

/**
 * Builds a CartAgeTracker from the time provider and the composite analytics tracker, resolving
 * each on every get().
 */
public final class CartAgeTrackerFactory implements d_2<CartAgeTracker> {
    private final a_2<TimeProvider> timeProviderProvider;
    private final a_2<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider;

    public CartAgeTrackerFactory(a_2<TimeProvider> timeProviderProvider, a_2<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider) {
        this.timeProviderProvider = timeProviderProvider;
        this.compositeAnalyticsTrackerProvider = compositeAnalyticsTrackerProvider;
    }

    public static CartAgeTrackerFactory create(a_2<TimeProvider> timeProviderProvider, a_2<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider) {
        return new CartAgeTrackerFactory(timeProviderProvider, compositeAnalyticsTrackerProvider);
    }

    @Override
    public CartAgeTracker get() {
        return newInstance(this.timeProviderProvider.get(), this.compositeAnalyticsTrackerProvider.get());
    }

    public static CartAgeTracker newInstance(TimeProvider timeProvider, CompositeAnalyticsTracker compositeAnalyticsTracker) {
        return new CartAgeTracker(timeProvider, compositeAnalyticsTracker);
    }
}
