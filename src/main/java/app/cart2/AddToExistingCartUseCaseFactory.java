/*
 * Supplies AddToExistingCartUseCase instances built over the app.cart4 CartRepository. get()
 * resolves the repository from its provider and hands it to newInstance, which calls the
 * constructor.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddToExistingCartUseCaseFactory implements Factory<AddToExistingCartUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public AddToExistingCartUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static AddToExistingCartUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new AddToExistingCartUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public AddToExistingCartUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    /**
     * Static, so a CartRepository already in hand can be wrapped without building the factory.
     */
    public static AddToExistingCartUseCase newInstance(CartRepository cartRepository) {
        return new AddToExistingCartUseCase(cartRepository);
    }
}
