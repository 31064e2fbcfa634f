/*
 * Builds UpdateCartItemUseCase over the app.cart4 CartRepository. Each time get() runs, it
 * resolves the repository from the provider stored at construction and passes it to newInstance.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateCartItemUseCaseFactory implements Factory<UpdateCartItemUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public UpdateCartItemUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static UpdateCartItemUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new UpdateCartItemUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public UpdateCartItemUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    /**
     * Constructs the use case directly from a repository, with no lookup of its own.
     */
    public static UpdateCartItemUseCase newInstance(CartRepository cartRepository) {
        return new UpdateCartItemUseCase(cartRepository);
    }
}
