package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new SetSubLocationOnCartUseCase over the CartRepository each time get() is called.
 */
public final class SetSubLocationOnCartUseCaseFactory implements d_2<SetSubLocationOnCartUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public SetSubLocationOnCartUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static SetSubLocationOnCartUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new SetSubLocationOnCartUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public SetSubLocationOnCartUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static SetSubLocationOnCartUseCase newInstance(CartRepository cartRepository) {
        return new SetSubLocationOnCartUseCase(cartRepository);
    }
}
