/*
 * Produces a CartStateSource over the app.cart4 CartRepository, resolving the repository from its
 * provider on each get() and constructing the source through newInstance.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartStateSourceFactory implements Factory<CartStateSource> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public CartStateSourceFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static CartStateSourceFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new CartStateSourceFactory(cartRepositoryProvider);
    }

    @Override
    public CartStateSource get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    /**
     * Always calls the constructor, so each result is a separate CartStateSource even when the
     * same repository is passed in.
     */
    public static CartStateSource newInstance(CartRepository cartRepository) {
        return new CartStateSource(cartRepository);
    }
}
