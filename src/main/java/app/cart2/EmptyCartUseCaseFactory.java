package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new EmptyCartUseCase over the CartRepository each time get() is called.
 */
public final class EmptyCartUseCaseFactory implements d_2<EmptyCartUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public EmptyCartUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static EmptyCartUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new EmptyCartUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public EmptyCartUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static EmptyCartUseCase newInstance(CartRepository cartRepository) {
        return new EmptyCartUseCase(cartRepository);
    }
}
