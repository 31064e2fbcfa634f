/*
 * Builds a CartAgeTracker from a TimeProvider and a CompositeAnalyticsTracker. Both providers stay
 * unresolved in the fields and are queried once per get(), in that order, before the constructor
 * runs.
 */
package app.cart2;

import analytics.CompositeAnalyticsTracker;
import app.timeprovider.TimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartAgeTrackerFactory implements Factory<CartAgeTracker> {
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider;

    public CartAgeTrackerFactory(Provider<TimeProvider> timeProviderProvider, Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider) {
        this.timeProviderProvider = timeProviderProvider;
        this.compositeAnalyticsTrackerProvider = compositeAnalyticsTrackerProvider;
    }

    public static CartAgeTrackerFactory create(Provider<TimeProvider> timeProviderProvider, Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider) {
        return new CartAgeTrackerFactory(timeProviderProvider, compositeAnalyticsTrackerProvider);
    }

    @Override
    public CartAgeTracker get() {
        return newInstance(this.timeProviderProvider.get(), this.compositeAnalyticsTrackerProvider.get());
    }

    /**
     * Arguments are passed by position, the time source first and the analytics tracker second, to
     * match the CartAgeTracker constructor.
     */
    public static CartAgeTracker newInstance(TimeProvider timeProvider, CompositeAnalyticsTracker compositeAnalyticsTracker) {
        return new CartAgeTracker(timeProvider, compositeAnalyticsTracker);
    }
}
