package app.network3;

import app.di.core.TokenInterceptor;

import fl.Factory;
import fl.Preconditions;

import okhttp3.OkHttpClient;

import vm.Provider;

/**
 * Builds the OkHttpClient for this module from a builder and a TokenInterceptor.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
	private final EventsApiModule module;
	private final Provider<OkHttpClient.Builder> builderProvider;
	private final Provider<TokenInterceptor> interceptorsProvider;

	public OkHttpClientFactory(
		EventsApiModule eventsApiModule
	,	Provider<OkHttpClient.Builder> builderProvider
	,	Provider<TokenInterceptor> interceptorsProvider
	) {
		this.module = eventsApiModule;
		this.builderProvider = builderProvider;
		this.interceptorsProvider = interceptorsProvider;
	}

	public static  OkHttpClientFactory create(
		EventsApiModule eventsApiModule
	,	Provider<OkHttpClient.Builder> builderProvider
	,	Provider<TokenInterceptor> interceptorsProvider
	) {
		return new OkHttpClientFactory(
				eventsApiModule,
				builderProvider,
				interceptorsProvider
		);
	}

	/**
	 * Preconditions.e wraps whatever the module builds, so the check applies to the finished
	 * client.
	 */
	public static  OkHttpClient provideOkHttpClient(EventsApiModule instance, OkHttpClient.Builder builder, TokenInterceptor interceptors) {
		return Preconditions.<OkHttpClient> e(
			instance.provideOkHttpClient(builder, interceptors)
		);
	}

	/**
	 * The builder provider is called on each get, so how many clients share one builder depends on
	 * that provider.
	 */
	@Override public OkHttpClient get() {
		return provideOkHttpClient(module, builderProvider.get(), interceptorsProvider.get());
	}
}
