/*
 * Builds GetCartWithDiscountTotalUseCase over the app.cart4 CartRepository. The constructor stores
 * the provider, which is resolved only when get() runs; newInstance then creates the use case.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCartWithDiscountTotalUseCaseFactory implements Factory<GetCartWithDiscountTotalUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public GetCartWithDiscountTotalUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static GetCartWithDiscountTotalUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new GetCartWithDiscountTotalUseCaseFactory(cartRepositoryProvider);
    }

    /**
     * Each call returns a distinct instance, because the factory caches no result.
     */
    @Override
    public GetCartWithDiscountTotalUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static GetCartWithDiscountTotalUseCase newInstance(CartRepository cartRepository) {
        return new GetCartWithDiscountTotalUseCase(cartRepository);
    }
}
