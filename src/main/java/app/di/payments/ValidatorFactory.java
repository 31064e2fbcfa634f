/*
 * Dagger factory that wraps a CartRepository in a new OrderRemoteRepository on every get() call.
 * create() just stores the provider, and newInstance builds directly from a repository already in
 * hand.
 */
package app.di.payments;

import api.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatorFactory implements Factory<OrderRemoteRepository> {

    public ValidatorFactory(Provider<CartRepository> provider) {
        this.provider = provider;
    }

    public static ValidatorFactory create(Provider<CartRepository> provider) {
        return new ValidatorFactory(provider);
    }

    public static OrderRemoteRepository newInstance(CartRepository cartRepository) {
        return new OrderRemoteRepository(cartRepository);
    }

    @Override
    public OrderRemoteRepository get() {
        return newInstance(provider.get());
    }

    private final Provider<CartRepository> provider;
}
