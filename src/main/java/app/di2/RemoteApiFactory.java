package app.di2;

import fl.Factory;
import fl.Preconditions;

import kj.JsonParser;

import okhttp3.OkHttpClient;

import app.config.ServiceUrls;

import app.commerce.CommerceApi;

import vm.Provider;

/**
 * Builds the CommerceApi from an OkHttpClient, a JsonParser and ServiceUrls, each taken from its
 * own provider on every get call.
 */
public final class RemoteApiFactory implements Factory<CommerceApi> {

	private final AppModule module;
	private final Provider<OkHttpClient> provider;
	private final Provider<JsonParser> provider2;
	private final Provider<ServiceUrls> provider3;

	public RemoteApiFactory(
			AppModule module,
			Provider<OkHttpClient> provider,
			Provider<JsonParser> provider2,
			Provider<ServiceUrls> provider3) {
		this.module = module;
		this.provider = provider;
		this.provider2 = provider2;
		this.provider3 = provider3;
	}

	public static CommerceApi provideRemoteApi(
			AppModule instance, OkHttpClient client, JsonParser jsonParser, ServiceUrls serviceUrls) {
		// The module result goes through Preconditions.e; argument order matches provideRemoteApi
		// in the module.
		return Preconditions.e(instance.provideRemoteApi(client, jsonParser, serviceUrls));
	}

	public static RemoteApiFactory create(
			AppModule module,
			Provider<OkHttpClient> provider,
			Provider<JsonParser> provider2,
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
