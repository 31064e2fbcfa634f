/*
 * Builds EmptyCartUseCase over the app.cart4 CartRepository, and GetCartUseCaseFactory takes this
 * type as its second dependency. get() resolves the repository each time and returns a new
 * instance.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmptyCartUseCaseFactory implements Factory<EmptyCartUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public EmptyCartUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static EmptyCartUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new EmptyCartUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public EmptyCartUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    /**
     * Constructs the use case directly from a repository, skipping the provider.
     */
    public static EmptyCartUseCase newInstance(CartRepository cartRepository) {
        return new EmptyCartUseCase(cartRepository);
    }
}
