/*
 * Turns AppModule.provideTimeProvider into a Dagger Factory of TimeProvider, feeding it the
 * SystemTimeProvider that the held provider returns on each get() call.
 */
package app.inject;

import app.timeprovider.TimeProvider;
import app.time.SystemTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<TimeProvider> {
    private final AppModule module;

    private final Provider<SystemTimeProvider> sourceProvider;

    public AnalyticsFactory(AppModule module, Provider<SystemTimeProvider> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static AnalyticsFactory create(AppModule module,
            Provider<SystemTimeProvider> sourceProvider) {
        return new AnalyticsFactory(module, sourceProvider);
    }

    /**
     * Callable without a factory instance when a SystemTimeProvider is already at hand; a null
     * module result raises NullPointerException.
     */
    public static TimeProvider provideAnalytics(AppModule module, SystemTimeProvider source) {
        return Preconditions.checkNotNullFromProvides(module.provideTimeProvider(source));
    }

    @Override
    public TimeProvider get() {
        // There is no caching: every call reaches the module again.
        return provideAnalytics(module, sourceProvider.get());
    }
}
