/*
 * Supplies the ApiService that AppModule.provideMenuRepository builds from a StoreRepositoryImpl.
 * get pulls a StoreRepositoryImpl from its provider and hands it, with the stored module, to the
 * static provideApiService. Callers that already hold both objects can call provideApiService
 * directly, and this class adds no caching.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.ApiService;

import app.auth.StoreRepositoryImpl;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {

	private final AppModule appModule;
	private final Provider<StoreRepositoryImpl> storeRepositoryImplProvider;

	public ApiServiceFactory(
			AppModule appModule,
			Provider<StoreRepositoryImpl> storeRepositoryImplProvider) {
		this.appModule = appModule;
		this.storeRepositoryImplProvider = storeRepositoryImplProvider;
	}

	public static ApiServiceFactory create(
			AppModule appModule, Provider<StoreRepositoryImpl> storeRepositoryImplProvider) {
		return new ApiServiceFactory(appModule, storeRepositoryImplProvider);
	}

	public static ApiService provideApiService(
			AppModule instance,
			StoreRepositoryImpl storeRepositoryImpl) {
		// The service returned by the module is passed through Preconditions.checkNotNullFromProvides before returning.
		return Preconditions.checkNotNullFromProvides(instance.provideMenuRepository(storeRepositoryImpl));
	}

	/**
	 * Each call repeats the provider lookup and the module call.
	 */
	@Override
	public ApiService get() {
		return provideApiService(appModule, storeRepositoryImplProvider.get());
	}
}
