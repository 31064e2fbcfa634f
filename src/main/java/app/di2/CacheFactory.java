/*
 * Supplies the okhttp3 Cache that AppModule.provideHttpCache builds from a File. get fetches the
 * File from its provider each time and passes it with the module to provideCache.
 */
package app.di2;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

import javax.inject.Provider;

public final class CacheFactory implements Factory<Cache> {

	private final AppModule module;
	private final Provider<File> fileProvider;

	public CacheFactory(AppModule module, Provider<File> fileProvider) {
		this.module = module;
		this.fileProvider = fileProvider;
	}

	public static CacheFactory create(AppModule module, Provider<File> fileProvider) {
		return new CacheFactory(module, fileProvider);
	}

	public static Cache provideCache(AppModule instance, File file) {
		// The cache returned by the module passes through Preconditions.checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(instance.provideHttpCache(file));
	}

	/**
	 * Nothing is kept between calls, so repeated get calls reach the module again each time.
	 */
	@Override
	public Cache get() {
		return provideCache(module, fileProvider.get());
	}

}
