/*
 * Dagger factory that assembles ObnoTiaRepoImpl from an ObnoTiaCache, an ObnoTiaApi and a
 * PromotionActivationUseCase, each pulled from its provider when get runs.
 */
package pw;

import dagger.internal.Factory;

import app.offers.usecase.PromotionActivationUseCase;

import app.obnotia.ObnoTiaApi;

import app.ixdenex.ObnoTiaCache;

import javax.inject.Provider;

/**
 * Builds ObnoTiaRepoImpl from the offers cache, offers API and promotion activation
 * providers.
 */
public final class ObnoTiaRepoImplFactory implements Factory<ObnoTiaRepoImpl> {
    /**
     * Provider for the ObnoTiaCache; the field names only record constructor position.
     */
    private final Provider<ObnoTiaCache> first;
    private final Provider<ObnoTiaApi> second;
    private final Provider<PromotionActivationUseCase> third;

    public ObnoTiaRepoImplFactory(Provider<ObnoTiaCache> first, Provider<ObnoTiaApi> second, Provider<PromotionActivationUseCase> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * create only stores the providers; none of them is called until get.
     */
    public static ObnoTiaRepoImplFactory create(Provider<ObnoTiaCache> first, Provider<ObnoTiaApi> second, Provider<PromotionActivationUseCase> third) {
        return new ObnoTiaRepoImplFactory(first, second, third);
    }

    public static ObnoTiaRepoImpl newInstance(ObnoTiaCache obnoTiaCache, ObnoTiaApi obnoTiaApi, PromotionActivationUseCase promotionActivationUseCase) {
        return new ObnoTiaRepoImpl(obnoTiaCache, obnoTiaApi, promotionActivationUseCase);
    }

    @Override
    public ObnoTiaRepoImpl get() {
        // Providers are called in the order first, second, third, and a new repository is built on
        // every call.
        return newInstance(first.get(), second.get(), third.get());
    }
}
