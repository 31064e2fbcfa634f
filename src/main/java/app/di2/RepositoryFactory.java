/*
 * Supplies the FcmTokenRepository that AppModule.provideCommerceRepository builds from a
 * UserSessionStore and an api.CartRepository. get fetches both from their providers on each call,
 * session store first, and passes them with the module to provideRepository. No result is cached
 * here.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.CartRepository;

import app.di.prefs.UserSessionStore;

import app.push.api.FcmTokenRepository;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<FcmTokenRepository> {

	private final AppModule module;
	private final Provider<UserSessionStore> provider;
	/**
	 * Supplies the api.CartRepository passed as provideRepository's second argument.
	 */
	private final Provider<CartRepository> provider2;

	public RepositoryFactory(
			AppModule module, Provider<UserSessionStore> provider, Provider<CartRepository> provider2) {
		this.module = module;
		this.provider = provider;
		this.provider2 = provider2;
	}

	/**
	 * Static form for callers that already hold both inputs.
	 */
	public static FcmTokenRepository provideRepository(
			AppModule instance, UserSessionStore sessionStore, CartRepository priceService) {
		// Whatever the module returns is passed through Preconditions.checkNotNullFromProvides before being handed out.
		return Preconditions.checkNotNullFromProvides(
				instance.provideCommerceRepository(sessionStore, priceService));
	}

	public static RepositoryFactory create(
			AppModule module,
			Provider<UserSessionStore> provider,
			Provider<CartRepository> provider2) {
		return new RepositoryFactory(module, provider, provider2);
	}

	@Override
	public FcmTokenRepository get() {
		return provideRepository(module, provider.get(), provider2.get());
	}
}
