package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new CheckoutResetUseCase over the CartRepository each time get() is called.
 */
public final class CheckoutResetUseCaseFactory implements d_2<CheckoutResetUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public CheckoutResetUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static CheckoutResetUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new CheckoutResetUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public CheckoutResetUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static CheckoutResetUseCase newInstance(CartRepository cartRepository) {
        return new CheckoutResetUseCase(cartRepository);
    }
}
