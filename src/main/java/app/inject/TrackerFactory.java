package app.inject;

import app.loyalty.preferences.QuaviNorSaveUseCase;
import app.usecase.QuaviNorSaver;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies QuaviNorSaver from AppModule.provideUpdateQuaviNor, built from
 * QuaviNorSaveUseCase.
 */
public final class TrackerFactory implements d_2<QuaviNorSaver> {
    private final AppModule module;

    private final a_2<QuaviNorSaveUseCase> sourceProvider;

    public TrackerFactory(AppModule module,
            a_2<QuaviNorSaveUseCase> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static TrackerFactory create(AppModule module,
            a_2<QuaviNorSaveUseCase> sourceProvider) {
        return new TrackerFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the save use case directly.
     */
    public static QuaviNorSaver provideTracker(AppModule module,
            QuaviNorSaveUseCase source) {
        return g_2.e(module.provideUpdateQuaviNor(source));
    }

    @Override
    public QuaviNorSaver get() {
        return provideTracker(module, sourceProvider.get());
    }
}
