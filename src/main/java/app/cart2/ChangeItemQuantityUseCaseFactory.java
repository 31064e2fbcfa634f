package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new ChangeItemQuantityUseCase over the CartRepository each time get() is called.
 */
public final class ChangeItemQuantityUseCaseFactory implements d_2<ChangeItemQuantityUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public ChangeItemQuantityUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static ChangeItemQuantityUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new ChangeItemQuantityUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public ChangeItemQuantityUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static ChangeItemQuantityUseCase newInstance(CartRepository cartRepository) {
        return new ChangeItemQuantityUseCase(cartRepository);
    }
}
