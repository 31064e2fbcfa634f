/*
 * Builds CurrentCartStateUseCase over the app.cart4 CartRepository. get() resolves the repository
 * from the stored provider, and newInstance passes it to the constructor, returning a new use case
 * on each call.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CurrentCartStateUseCaseFactory implements Factory<CurrentCartStateUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public CurrentCartStateUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    /**
     * Equivalent to calling the constructor; it is a static entry point that takes the same
     * provider.
     */
    public static CurrentCartStateUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new CurrentCartStateUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public CurrentCartStateUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static CurrentCartStateUseCase newInstance(CartRepository cartRepository) {
        return new CurrentCartStateUseCase(cartRepository);
    }
}
