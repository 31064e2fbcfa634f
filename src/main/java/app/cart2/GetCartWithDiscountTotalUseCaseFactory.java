package app.cart2;

import app.cart4.CartRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new GetCartWithDiscountTotalUseCase over the CartRepository each time get() is called.
 */
public final class GetCartWithDiscountTotalUseCaseFactory implements d_2<GetCartWithDiscountTotalUseCase> {
    private final a_2<CartRepository> cartRepositoryProvider;

    public GetCartWithDiscountTotalUseCaseFactory(a_2<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static GetCartWithDiscountTotalUseCaseFactory create(a_2<CartRepository> cartRepositoryProvider) {
        return new GetCartWithDiscountTotalUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public GetCartWithDiscountTotalUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static GetCartWithDiscountTotalUseCase newInstance(CartRepository cartRepository) {
        return new GetCartWithDiscountTotalUseCase(cartRepository);
    }
}
