/*
 * Builds ChangeItemQuantityUseCase instances over the app.cart4 CartRepository. The provider
 * stored at construction is queried inside get(), and newInstance calls the constructor with the
 * result.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangeItemQuantityUseCaseFactory implements Factory<ChangeItemQuantityUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public ChangeItemQuantityUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static ChangeItemQuantityUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new ChangeItemQuantityUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public ChangeItemQuantityUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    /**
     * Takes the repository already resolved, so this method does no lookup of its own.
     */
    public static ChangeItemQuantityUseCase newInstance(CartRepository cartRepository) {
        return new ChangeItemQuantityUseCase(cartRepository);
    }
}
