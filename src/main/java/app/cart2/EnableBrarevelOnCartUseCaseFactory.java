/*
 * DeleteCartFactory hands this use case to DeleteCart through DoubleCheck.lazy. So this get() may
 * run only when that Lazy is first read, not when DeleteCart is created.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new EnableBrarevelOnCartUseCase over the CartRepository each time get() is called.
 */
public final class EnableBrarevelOnCartUseCaseFactory implements Factory<EnableBrarevelOnCartUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public EnableBrarevelOnCartUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static EnableBrarevelOnCartUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new EnableBrarevelOnCartUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public EnableBrarevelOnCartUseCase get() {
        // Each call constructs a fresh use case over whatever repository the provider returns.
        return newInstance(this.cartRepositoryProvider.get());
    }

    public static EnableBrarevelOnCartUseCase newInstance(CartRepository cartRepository) {
        return new EnableBrarevelOnCartUseCase(cartRepository);
    }
}
