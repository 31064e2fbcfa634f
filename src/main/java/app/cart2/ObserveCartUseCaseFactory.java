package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new ObserveCartUseCase over the CartRepository each time get() is called.
 */
public final class ObserveCartUseCaseFactory implements d_2<ObserveCartUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public ObserveCartUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static ObserveCartUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new ObserveCartUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public ObserveCartUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static ObserveCartUseCase newInstance(CartRepository cartRepository) {
        return new ObserveCartUseCase(cartRepository);
    }
}
