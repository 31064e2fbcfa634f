/*
 * Supplies the CartRepository that AppModule.provideCommerceStateRepository makes from a
 * CartRepositoryImpl. get fetches the implementation from its provider on each call and routes it,
 * with the stored module, through the static provideCartRepository. Callers that already have both
 * objects can use that static method directly.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.cart4.CartRepository;

import app.cart.CartRepositoryImpl;

import javax.inject.Provider;

public final class CartRepositoryFactory implements Factory<CartRepository> {

	private final AppModule module;
	private final Provider<CartRepositoryImpl> provider;

	public CartRepositoryFactory(AppModule module, Provider<CartRepositoryImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static CartRepository provideCartRepository(AppModule instance, CartRepositoryImpl cartRepositoryImpl) {
		// Preconditions.checkNotNullFromProvides wraps the module result before it is returned, so a provider result
		// passes through that check.
		return Preconditions.checkNotNullFromProvides(instance.provideCommerceStateRepository(cartRepositoryImpl));
	}

	public static CartRepositoryFactory create(AppModule module, Provider<CartRepositoryImpl> provider) {
		return new CartRepositoryFactory(module, provider);
	}

	/**
	 * Each call repeats the provider lookup and the module call.
	 */
	@Override
	public CartRepository get() {
		return provideCartRepository(module, provider.get());
	}
}
