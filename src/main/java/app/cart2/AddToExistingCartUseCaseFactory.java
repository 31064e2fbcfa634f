package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new AddToExistingCartUseCase over the CartRepository each time get() is called.
 */
public final class AddToExistingCartUseCaseFactory implements d_2<AddToExistingCartUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public AddToExistingCartUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static AddToExistingCartUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new AddToExistingCartUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public AddToExistingCartUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static AddToExistingCartUseCase newInstance(CartRepository cartRepository) {
        return new AddToExistingCartUseCase(cartRepository);
    }
}
