package app.di2;

import fl.Factory;
import fl.Preconditions;

import aw.PriceService;

import app.basket3.CommerceRepository;

import vm.Provider;

/**
 * Builds a PriceService from the module, asking the CommerceRepository provider again on every get
 * call.
 */
public final class PriceServiceFactory implements Factory<PriceService> {

	private final AppModule module;
	private final Provider<CommerceRepository> provider;

	public PriceServiceFactory(AppModule module, Provider<CommerceRepository> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static PriceService providePriceService(AppModule instance, CommerceRepository commerceRepository) {
		// The module result passes through Preconditions.e before callers receive it.
		return Preconditions.e(instance.providePriceService(commerceRepository));
	}

	public static PriceServiceFactory create(AppModule module, Provider<CommerceRepository> provider) {
		return new PriceServiceFactory(module, provider);
	}

	@Override
	public PriceService get() {
		return providePriceService(module, provider.get());
	}
}
