/*
 * Supplies the Clearable that AppModule.provideClearable derives from a CommerceDatabase. get
 * fetches the database from its provider on every call and passes it with the module to
 * provideStoreDao. Nothing is cached, so each get repeats the module call.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.store2.Clearable;

import uk.co.brilevia.costa.costa.data.commerce.db.CommerceDatabase;

import javax.inject.Provider;

public final class StoreDaoFactory implements Factory<Clearable> {

	private final AppModule module;
	private final Provider<CommerceDatabase> provider;

	public StoreDaoFactory(AppModule module, Provider<CommerceDatabase> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static Clearable provideStoreDao(AppModule instance, CommerceDatabase database) {
		// The DAO returned by the module is passed through Preconditions.checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(instance.provideClearable(database));
	}

	/**
	 * Only stores the module and the provider; no work happens until get.
	 */
	public static StoreDaoFactory create(
			AppModule module, Provider<CommerceDatabase> provider) {
		return new StoreDaoFactory(module, provider);
	}

	@Override
	public Clearable get() {
		return provideStoreDao(module, provider.get());
	}
}
