/*
 * Each get() resolves a QuaviNorSaveUseCase from the held provider and passes it through the
 * static provideTracker. The factory itself stores nothing but the module and the provider.
 */
package app.inject;

import app.loyalty.preferences.QuaviNorSaveUseCase;
import app.usecase.QuaviNorSaver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies QuaviNorSaver from AppModule.provideUpdateQuaviNor, built from
 * QuaviNorSaveUseCase.
 */
public final class TrackerFactory implements Factory<QuaviNorSaver> {
    private final AppModule module;

    /**
     * Queried on every get().
     */
    private final Provider<QuaviNorSaveUseCase> sourceProvider;

    public TrackerFactory(AppModule module,
            Provider<QuaviNorSaveUseCase> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static TrackerFactory create(AppModule module,
            Provider<QuaviNorSaveUseCase> sourceProvider) {
        return new TrackerFactory(module, sourceProvider);
    }

    /**
     * Callable without a factory instance; throws NullPointerException when the module returns
     * null instead of a QuaviNorSaver.
     */
    public static QuaviNorSaver provideTracker(AppModule module,
            QuaviNorSaveUseCase source) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdateQuaviNor(source));
    }

    @Override
    public QuaviNorSaver get() {
        return provideTracker(module, sourceProvider.get());
    }
}
