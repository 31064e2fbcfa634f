package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new EnableBrarevelOnCartUseCase over the CartRepository each time get() is called.
 */
public final class EnableBrarevelOnCartUseCaseFactory implements d_2<EnableBrarevelOnCartUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public EnableBrarevelOnCartUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static EnableBrarevelOnCartUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new EnableBrarevelOnCartUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public EnableBrarevelOnCartUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static EnableBrarevelOnCartUseCase newInstance(CartRepository cartRepository) {
        return new EnableBrarevelOnCartUseCase(cartRepository);
    }
}
