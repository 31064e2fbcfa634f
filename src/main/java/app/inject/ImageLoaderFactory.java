package app.inject;

import app.offers.source.OffersSource;
import app.offers.usecase.OffersListUseCase;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies OffersListUseCase from AppModule.provideGetYourOffersItemsFlowUseCase, built from
 * OffersSource.
 */
public final class ImageLoaderFactory implements d_2<OffersListUseCase> {
    private final AppModule module;

    private final a_2<OffersSource> sourceProvider;

    public ImageLoaderFactory(AppModule module, a_2<OffersSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ImageLoaderFactory create(AppModule module,
            a_2<OffersSource> sourceProvider) {
        return new ImageLoaderFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the offers source directly.
     */
    public static OffersListUseCase provideImageLoader(AppModule module, OffersSource source) {
        return g_2.e(module.provideGetYourOffersItemsFlowUseCase(source));
    }

    @Override
    public OffersListUseCase get() {
        return provideImageLoader(module, sourceProvider.get());
    }
}
