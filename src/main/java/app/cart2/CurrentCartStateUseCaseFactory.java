package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new CurrentCartStateUseCase over the CartRepository each time get() is called.
 */
public final class CurrentCartStateUseCaseFactory implements d_2<CurrentCartStateUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public CurrentCartStateUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static CurrentCartStateUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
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
