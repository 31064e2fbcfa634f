/*
 * Builds DeleteItemUseCase over the app.cart4 CartRepository, asking the provider for the
 * repository on every get() and returning a newly constructed use case each time.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteItemUseCaseFactory implements Factory<DeleteItemUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public DeleteItemUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static DeleteItemUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new DeleteItemUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public DeleteItemUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    /**
     * Needs a repository that is already resolved; no provider is involved on this path.
     */
    public static DeleteItemUseCase newInstance(CartRepository cartRepository) {
        return new DeleteItemUseCase(cartRepository);
    }
}
