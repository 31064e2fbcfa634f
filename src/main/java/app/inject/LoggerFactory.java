/*
 * Each get() calls the module afresh through the static provideLogger, so whether callers share
 * one Timber object is decided by AppModule, not here.
 */
package app.inject;

import timber.log.Timber;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Timber from AppModule.provideDefaultHandler, with no other dependency.
 */
public final class LoggerFactory implements Factory<Timber> {
    private final AppModule module;

    public LoggerFactory(AppModule module) {
        this.module = module;
    }

    public static LoggerFactory create(AppModule module) {
        return new LoggerFactory(module);
    }

    /**
     * The module's value passes through Preconditions.checkNotNullFromProvides.
     */
    public static Timber provideLogger(AppModule module) {
        // When the module returns null, NullPointerException is thrown and no Timber reaches the
        // caller.
        return Preconditions.checkNotNullFromProvides(module.provideDefaultHandler());
    }

    @Override
    public Timber get() {
        return provideLogger(module);
    }
}
