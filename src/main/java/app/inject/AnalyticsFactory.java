package app.inject;

import app.clock.TimeProvider;
import app.time.SystemTimeProvider;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies TimeProvider from AppModule.provideTimeProvider, built from SystemTimeProvider.
 */
public final class AnalyticsFactory implements d_2<TimeProvider> {
    private final AppModule module;

    private final a_2<SystemTimeProvider> sourceProvider;

    public AnalyticsFactory(AppModule module, a_2<SystemTimeProvider> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static AnalyticsFactory create(AppModule module,
            a_2<SystemTimeProvider> sourceProvider) {
        return new AnalyticsFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the system time provider directly.
     */
    public static TimeProvider provideAnalytics(AppModule module, SystemTimeProvider source) {
        return g_2.e(module.provideTimeProvider(source));
    }

    @Override
    public TimeProvider get() {
        return provideAnalytics(module, sourceProvider.get());
    }
}
