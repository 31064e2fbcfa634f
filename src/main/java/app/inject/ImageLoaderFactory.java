/*
 * Supplies an OffersListUseCase to Dagger, built by AppModule.provideGetYourOffersItemsFlowUseCase
 * from the OffersSource that the held provider returns.
 */
package app.inject;

import app.offers.source.OffersSource;
import app.offers.usecase.OffersListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<OffersListUseCase> {
    private final AppModule module;

    /**
     * Read once per get() call and kept nowhere but in the provider itself.
     */
    private final Provider<OffersSource> sourceProvider;

    public ImageLoaderFactory(AppModule module, Provider<OffersSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ImageLoaderFactory create(AppModule module,
            Provider<OffersSource> sourceProvider) {
        return new ImageLoaderFactory(module, sourceProvider);
    }

    /**
     * Also callable statically with an OffersSource in hand; throws NullPointerException when the
     * module yields null.
     */
    public static OffersListUseCase provideImageLoader(AppModule module, OffersSource source) {
        return Preconditions.checkNotNullFromProvides(module.provideGetYourOffersItemsFlowUseCase(source));
    }

    @Override
    public OffersListUseCase get() {
        return provideImageLoader(module, sourceProvider.get());
    }
}
