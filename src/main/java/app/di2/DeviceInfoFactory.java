/*
 * Supplies the StoreGroupCache that AppModule.provideMenuStore builds from a StoreGroupCacheDb.
 * get reads the provider on every call and passes the result with the module to provideDeviceInfo.
 * Nothing is cached here, so sharing one cache depends on the provider and the module.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.cache2.StoreGroupCache;

import app.cache2.StoreGroupCacheDb;

import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory<StoreGroupCache> {

	private final AppModule module;
	private final Provider<StoreGroupCacheDb> provider;

	public DeviceInfoFactory(AppModule module, Provider<StoreGroupCacheDb> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static DeviceInfoFactory create(
			AppModule module, Provider<StoreGroupCacheDb> provider) {
		return new DeviceInfoFactory(module, provider);
	}

	/**
	 * Usable directly when both arguments are already at hand.
	 */
	public static StoreGroupCache provideDeviceInfo(
			AppModule instance,
			StoreGroupCacheDb db
	) {
		// The cache returned by the module passes through Preconditions.checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(instance.provideMenuStore(db));
	}

	@Override
	public StoreGroupCache get() {
		return provideDeviceInfo(module, provider.get());
	}
}
