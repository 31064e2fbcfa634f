package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new RedeemableCartStateUseCase over the CartRepository each time get() is called.
 */
public final class RedeemableCartStateUseCaseFactory implements d_2<RedeemableCartStateUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public RedeemableCartStateUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static RedeemableCartStateUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new RedeemableCartStateUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public RedeemableCartStateUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static RedeemableCartStateUseCase newInstance(CartRepository cartRepository) {
        return new RedeemableCartStateUseCase(cartRepository);
    }
}
