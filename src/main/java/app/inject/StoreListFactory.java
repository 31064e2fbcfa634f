package app.inject;

import app.analytics.CompositeAnalyticsTracker;
import app.analytics.source.AnalyticsSource;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies CompositeAnalyticsTracker from AppModule.provideCompositeAnalyticsTracker, built from
 * AnalyticsSource.
 */
public final class StoreListFactory implements d_2<CompositeAnalyticsTracker> {
    private final AppModule module;

    private final a_2<AnalyticsSource> sourceProvider;

    public StoreListFactory(AppModule module, a_2<AnalyticsSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static StoreListFactory create(AppModule module,
            a_2<AnalyticsSource> sourceProvider) {
        return new StoreListFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the analytics source directly.
     */
    public static CompositeAnalyticsTracker provideStoreList(AppModule module,
            AnalyticsSource source) {
        return g_2.e(module.provideCompositeAnalyticsTracker(source));
    }

    @Override
    public CompositeAnalyticsTracker get() {
        return provideStoreList(module, sourceProvider.get());
    }
}
