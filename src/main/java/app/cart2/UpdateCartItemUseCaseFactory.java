package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new UpdateCartItemUseCase over the CartRepository each time get() is called.
 */
public final class UpdateCartItemUseCaseFactory implements d_2<UpdateCartItemUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public UpdateCartItemUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static UpdateCartItemUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new UpdateCartItemUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public UpdateCartItemUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static UpdateCartItemUseCase newInstance(CartRepository cartRepository) {
        return new UpdateCartItemUseCase(cartRepository);
    }
}
