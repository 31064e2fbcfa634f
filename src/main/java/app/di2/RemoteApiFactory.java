package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import app.config.ServiceUrls;

import app.commerce.CommerceApi;

import javax.inject.Provider;

/**
 * Builds the CommerceApi from an OkHttpClient, a Moshi and ServiceUrls, each taken from its
 * own provider on every get call.
 */
public final class RemoteApiFactory implements Factory<CommerceApi> {

	private final AppModule module;
	private final Provider<OkHttpClient> provider;
	private final Provider<Moshi> provider2;
	private final Provider<ServiceUrls> provider3;

	public RemoteApiFactory(
			AppModule module,
			Provider<OkHttpClient> provider,
			Provider<Moshi> provider2,
			Provider<ServiceUrls> provider3) {
		this.module = module;
		this.provider = provider;
		this.provider2 = provider2;
		this.provider3 = provider3;
	}

	public static CommerceApi provideRemoteApi(
			AppModule instance, OkHttpClient client, Moshi jsonParser, ServiceUrls serviceUrls) {
		// The module result goes through Preconditions.checkNotNullFromProvides; argument order matches provideRemoteApi
		// in the module.
		return Preconditions.checkNotNullFromProvides(instance.provideCommerceService(client, jsonParser, serviceUrls));
	}

	public static RemoteApiFactory create(
			AppModule module,
			Provider<OkHttpClient> provider,
			Provider<Moshi> provider2,
			Provider<ServiceUrls> provider3) {
		return new RemoteApiFactory(module, provider, provider2, provider3);
	}

	@Override
	public CommerceApi get() {
		// Providers are asked in order client, parser, urls, matching the module parameters.
		return provideRemoteApi(
				module, provider.get(), provider2.get(), provider3.get());
	}
}
