package app.inject;

import app.offers.GetFooterBannerVouchersUseCaseImpl;
import app.usecase.OrderFlowUseCase;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies OrderFlowUseCase from AppModule.provideActiveFreeDrinksAndBirthday, built from
 * GetFooterBannerVouchersUseCaseImpl.
 */
public final class ImageCacheFactory implements d_2<OrderFlowUseCase> {
    private final AppModule module;

    private final a_2<GetFooterBannerVouchersUseCaseImpl> sourceProvider;

    public ImageCacheFactory(AppModule module,
            a_2<GetFooterBannerVouchersUseCaseImpl> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ImageCacheFactory create(AppModule module,
            a_2<GetFooterBannerVouchersUseCaseImpl> sourceProvider) {
        return new ImageCacheFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the implementation directly.
     */
    public static OrderFlowUseCase provideImageCache(AppModule module,
            GetFooterBannerVouchersUseCaseImpl source) {
        return g_2.e(module.provideActiveFreeDrinksAndBirthday(source));
    }

    @Override
    public OrderFlowUseCase get() {
        return provideImageCache(module, sourceProvider.get());
    }
}
