/*
 * Supplies a CompositeAnalyticsTracker to Dagger, built by
 * AppModule.provideCompositeAnalyticsTracker from the AnalyticsEventTracker that the held provider
 * returns.
 */
package app.inject;

import analytics.CompositeAnalyticsTracker;
import factory.AnalyticsEventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreListFactory implements Factory<CompositeAnalyticsTracker> {
    private final AppModule module;

    /**
     * Read once per get() call; the tracker it returns is passed straight to the module.
     */
    private final Provider<AnalyticsEventTracker> sourceProvider;

    public StoreListFactory(AppModule module, Provider<AnalyticsEventTracker> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static StoreListFactory create(AppModule module,
            Provider<AnalyticsEventTracker> sourceProvider) {
        return new StoreListFactory(module, sourceProvider);
    }

    /**
     * Static entry for callers that already hold an AnalyticsEventTracker; a null module result
     * throws NullPointerException.
     */
    public static CompositeAnalyticsTracker provideStoreList(AppModule module,
            AnalyticsEventTracker source) {
        return Preconditions.checkNotNullFromProvides(module.provideCompositeAnalyticsTracker(source));
    }

    @Override
    public CompositeAnalyticsTracker get() {
        return provideStoreList(module, sourceProvider.get());
    }
}
