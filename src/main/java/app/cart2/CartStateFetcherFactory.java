/*
 * Produces a CartStateFetcher over the app.cart4 CartRepository. get() asks the provider for the
 * repository each time, and newInstance wraps it in a new fetcher.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartStateFetcherFactory implements Factory<CartStateFetcher> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public CartStateFetcherFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static CartStateFetcherFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new CartStateFetcherFactory(cartRepositoryProvider);
    }

    /**
     * No instance is cached here, so two calls to get() return two distinct fetchers.
     */
    @Override
    public CartStateFetcher get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static CartStateFetcher newInstance(CartRepository cartRepository) {
        return new CartStateFetcher(cartRepository);
    }
}
