package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new DeleteItemUseCase over the CartRepository each time get() is called.
 */
public final class DeleteItemUseCaseFactory implements d_2<DeleteItemUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public DeleteItemUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static DeleteItemUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new DeleteItemUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public DeleteItemUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static DeleteItemUseCase newInstance(CartRepository cartRepository) {
        return new DeleteItemUseCase(cartRepository);
    }
}
