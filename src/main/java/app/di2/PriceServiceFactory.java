/*
 * Supplies the api.CartRepository that AppModule.provideCommerceApi builds from a
 * CommerceRepository. get fetches the CommerceRepository from its provider on each call and passes
 * it with the stored module to providePriceService. This class keeps no instance between calls.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.CartRepository;

import app.basket3.CommerceRepository;

import javax.inject.Provider;

public final class PriceServiceFactory implements Factory<CartRepository> {

	private final AppModule module;
	private final Provider<CommerceRepository> provider;

	public PriceServiceFactory(AppModule module, Provider<CommerceRepository> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static CartRepository providePriceService(AppModule instance, CommerceRepository commerceRepository) {
		// The module result passes through Preconditions.checkNotNullFromProvides before callers receive it.
		return Preconditions.checkNotNullFromProvides(instance.provideCommerceApi(commerceRepository));
	}

	/**
	 * Static creation path that only stores the module and the provider.
	 */
	public static PriceServiceFactory create(AppModule module, Provider<CommerceRepository> provider) {
		return new PriceServiceFactory(module, provider);
	}

	@Override
	public CartRepository get() {
		return providePriceService(module, provider.get());
	}
}
