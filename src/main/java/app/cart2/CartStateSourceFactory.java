package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new CartStateSource over the CartRepository each time get() is called.
 */
public final class CartStateSourceFactory implements d_2<CartStateSource> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public CartStateSourceFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static CartStateSourceFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new CartStateSourceFactory(cartRepositoryProvider);
    }

    @Override
    public CartStateSource get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static CartStateSource newInstance(CartRepository cartRepository) {
        return new CartStateSource(cartRepository);
    }
}
