package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new CartStateFetcher over the CartRepository each time get() is called.
 */
public final class CartStateFetcherFactory implements d_2<CartStateFetcher> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public CartStateFetcherFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static CartStateFetcherFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new CartStateFetcherFactory(cartRepositoryProvider);
    }

    @Override
    public CartStateFetcher get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static CartStateFetcher newInstance(CartRepository cartRepository) {
        return new CartStateFetcher(cartRepository);
    }
}
