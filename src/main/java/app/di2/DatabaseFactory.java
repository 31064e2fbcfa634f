/*
 * Supplies the CommerceDatabase that AppModule.provideCommerceDatabase builds from an Android
 * Context. get takes the Context from its provider on every call and passes it with the module to
 * provideDatabase. Whether one database is shared depends on the module and the caller, not on
 * this class.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.brilevia.costa.costa.data.commerce.db.CommerceDatabase;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<CommerceDatabase> {

	private final AppModule module;
	private final Provider<Context> provider;

	public DatabaseFactory(AppModule module, Provider<Context> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static CommerceDatabase provideDatabase(AppModule instance, Context context) {
		// The database returned by the module is passed through Preconditions.checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(instance.provideCommerceDatabase(context));
	}

	public static DatabaseFactory create(AppModule module, Provider<Context> provider) {
		return new DatabaseFactory(module, provider);
	}

	@Override
	public CommerceDatabase get() {
		return provideDatabase(module, provider.get());
	}
}
