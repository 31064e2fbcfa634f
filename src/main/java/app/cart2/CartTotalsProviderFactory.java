package app.cart2;

import fl.d_2;
import vm.a_2;

/**
 * Builds a CartTotalsProvider from ObserveCartUseCase, not from the repository directly.
 */
public final class CartTotalsProviderFactory implements d_2<CartTotalsProvider> {
    private final a_2<ObserveCartUseCase> observeCartUseCaseProvider;

    public CartTotalsProviderFactory(a_2<ObserveCartUseCase> observeCartUseCaseProvider) {
        this.observeCartUseCaseProvider = observeCartUseCaseProvider;
    }

    public static CartTotalsProviderFactory create(a_2<ObserveCartUseCase> observeCartUseCaseProvider) {
        return new CartTotalsProviderFactory(observeCartUseCaseProvider);
    }

    @Override
    public CartTotalsProvider get() {
        return newInstance(this.observeCartUseCaseProvider.get());
    }

    public static CartTotalsProvider newInstance(ObserveCartUseCase observeCartUseCase) {
        return new CartTotalsProvider(observeCartUseCase);
    }
}
