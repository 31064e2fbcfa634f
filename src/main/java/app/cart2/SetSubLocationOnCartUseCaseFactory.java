/*
 * Builds SetSubLocationOnCartUseCase over the app.cart4 CartRepository. get() looks up the
 * repository through the stored provider, and newInstance returns a newly constructed use case on
 * every call.
 */
package app.cart2;

import app.cart4.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetSubLocationOnCartUseCaseFactory implements Factory<SetSubLocationOnCartUseCase> {
    private final Provider<CartRepository> cartRepositoryProvider;

    public SetSubLocationOnCartUseCaseFactory(Provider<CartRepository> cartRepositoryProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static SetSubLocationOnCartUseCaseFactory create(Provider<CartRepository> cartRepositoryProvider) {
        return new SetSubLocationOnCartUseCaseFactory(cartRepositoryProvider);
    }

    @Override
    public SetSubLocationOnCartUseCase get() {
        return newInstance(this.cartRepositoryProvider.get());
    }

    /**
     * Takes a repository that is already resolved, so the provider is not consulted on this path.
     */
    public static SetSubLocationOnCartUseCase newInstance(CartRepository cartRepository) {
        return new SetSubLocationOnCartUseCase(cartRepository);
    }
}
