/*
 * Supplies the StoreRepository that AppModule.provideMenuApi builds from a StoreRepositoryImpl.
 * get takes the implementation from its provider on each call and passes it with the module to
 * provideSettingsRepository. This class stores no result, so each get reaches the module again.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.auth.StoreRepository;

import app.auth.StoreRepositoryImpl;

import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<StoreRepository> {

	private final AppModule module;
	private final Provider<StoreRepositoryImpl> provider;

	public SettingsRepositoryFactory(
			AppModule module, Provider<StoreRepositoryImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static SettingsRepositoryFactory create(
			AppModule module, Provider<StoreRepositoryImpl> provider) {
		return new SettingsRepositoryFactory(module, provider);
	}

	/**
	 * Static form for callers that already hold the module and the implementation.
	 */
	public static StoreRepository provideSettingsRepository(
			AppModule instance,
			StoreRepositoryImpl storeRepositoryImpl) {
		// The module result passes through Preconditions.checkNotNullFromProvides before callers see it.
		return Preconditions.checkNotNullFromProvides(instance.provideMenuApi(storeRepositoryImpl));
	}

	@Override
	public StoreRepository get() {
		return provideSettingsRepository(module, provider.get());
	}
}
