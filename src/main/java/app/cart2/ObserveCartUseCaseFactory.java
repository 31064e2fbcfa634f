/*
 * Builds ObserveCartUseCase over the app.cart4 CartRepository. CartTotalsProviderFactory and
 * GetCartUseCaseFactory both take this type as an input.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveCartUseCaseFactory implements Factory<ObserveCartUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public ObserveCartUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static ObserveCartUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new ObserveCartUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public ObserveCartUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    /**
     * Constructs the use case directly from a repository, with no provider lookup.
     */
    public static ObserveCartUseCase newInstance(CartRepository cartRepository) {
        return new ObserveCartUseCase(cartRepository);
    }
}
