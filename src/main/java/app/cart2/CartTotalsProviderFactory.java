/*
 * Builds a CartTotalsProvider on top of an ObserveCartUseCase, the same type that
 * ObserveCartUseCaseFactory constructs from a CartRepository.
 */
package app.cart2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartTotalsProviderFactory implements Factory<CartTotalsProvider> {
    private final Provider<ObserveCartUseCase> observeCartUseCaseProvider;

    public CartTotalsProviderFactory(Provider<ObserveCartUseCase> observeCartUseCaseProvider) {
        this.observeCartUseCaseProvider = observeCartUseCaseProvider;
    }

    public static CartTotalsProviderFactory create(Provider<ObserveCartUseCase> observeCartUseCaseProvider) {
        return new CartTotalsProviderFactory(observeCartUseCaseProvider);
    }

    /**
     * The observe use case is resolved when get() runs, not when the factory is created.
     */
    @Override
    public CartTotalsProvider get() {
        return newInstance(this.observeCartUseCaseProvider.get());
    }

    public static CartTotalsProvider newInstance(ObserveCartUseCase observeCartUseCase) {
        return new CartTotalsProvider(observeCartUseCase);
    }
}
