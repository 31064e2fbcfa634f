/*
 * Supplies an OkHttpClient built by EventsApiModule from an OkHttpClient.Builder and a
 * TokenInterceptor. get fetches both from their providers, and provideOkHttpClient passes them to
 * the module and null-checks the result.
 */
package app.network3;

import app.di.core.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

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
	 * Preconditions.checkNotNullFromProvides wraps whatever the module builds, so the check applies to the finished
	 * client.
	 */
	public static  OkHttpClient provideOkHttpClient(EventsApiModule instance, OkHttpClient.Builder builder, TokenInterceptor interceptors) {
		return Preconditions.<OkHttpClient> checkNotNullFromProvides(
			instance.provideOkHttpClient(builder, interceptors)
		);
	}

	/**
	 * The builder and the interceptor are fetched again on each call, so every get hands the
	 * module whatever builder builderProvider returns at that moment, and the module builds a
	 * client from it.
	 */
	@Override public OkHttpClient get() {
		return provideOkHttpClient(module, builderProvider.get(), interceptorsProvider.get());
	}
}
