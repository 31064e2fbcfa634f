/*
 * Exposes an OrderFlowUseCase to Dagger. get() fetches a GetFooterBannerVouchersUseCaseImpl from
 * the held provider and returns the result of AppModule.provideActiveFreeDrinksAndBirthday for it.
 */
package app.inject;

import app.offers.GetFooterBannerVouchersUseCaseImpl;
import app.usecase.OrderFlowUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageCacheFactory implements Factory<OrderFlowUseCase> {
    private final AppModule module;

    private final Provider<GetFooterBannerVouchersUseCaseImpl> sourceProvider;

    public ImageCacheFactory(AppModule module,
            Provider<GetFooterBannerVouchersUseCaseImpl> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ImageCacheFactory create(AppModule module,
            Provider<GetFooterBannerVouchersUseCaseImpl> sourceProvider) {
        return new ImageCacheFactory(module, sourceProvider);
    }

    /**
     * Static form for callers that already have the use-case instance. The returned
     * OrderFlowUseCase is whatever the module builds, and a null result raises
     * NullPointerException.
     */
    public static OrderFlowUseCase provideImageCache(AppModule module,
            GetFooterBannerVouchersUseCaseImpl source) {
        return Preconditions.checkNotNullFromProvides(module.provideActiveFreeDrinksAndBirthday(source));
    }

    @Override
    public OrderFlowUseCase get() {
        // Each get() makes a new module call.
        return provideImageCache(module, sourceProvider.get());
    }
}
