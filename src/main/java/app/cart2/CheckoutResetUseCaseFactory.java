/*
 * Builds CheckoutResetUseCase instances from the app.cart4 CartRepository.
 * PlaceOrderUseCase2Factory takes this use case as one of its ten inputs.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckoutResetUseCaseFactory implements Factory<CheckoutResetUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public CheckoutResetUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static CheckoutResetUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new CheckoutResetUseCaseFactory(cartRepositoryProvider);
    }

    /**
     * Resolves the repository on each call, so the factory holds no instance between calls.
     */
    @Override
    public CheckoutResetUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static CheckoutResetUseCase newInstance(CartRepository cartRepository) {
        return new CheckoutResetUseCase(cartRepository);
    }
}
