/*
 * Builds RedeemableCartStateUseCase over the app.cart4 CartRepository. The provider is resolved
 * inside get(), and newInstance constructs a new use case with the result.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RedeemableCartStateUseCaseFactory implements Factory<RedeemableCartStateUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public RedeemableCartStateUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static RedeemableCartStateUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new RedeemableCartStateUseCaseFactory(cartRepositoryProvider);
    }

    /**
     * The factory keeps no state besides the provider, so it can serve any number of calls, each
     * returning its own instance.
     */
    @Override
    public RedeemableCartStateUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static RedeemableCartStateUseCase newInstance(CartRepository cartRepository) {
        return new RedeemableCartStateUseCase(cartRepository);
    }
}
