/*
 * Supplies the OkHttpClient that AppModule.provideOkHttpClient assembles from a builder, a
 * TokenInterceptor, a CacheControlInterceptor and a Cache. Each of the four inputs has its own
 * provider. get calls all four on every request and passes the results, in that order, to the
 * static provideHttpClient, which wraps the module call in Preconditions.checkNotNullFromProvides.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di.core.TokenInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.providers.model.CacheControlInterceptor;

import javax.inject.Provider;

public final class HttpClientFactory implements Factory<OkHttpClient> {

	private final AppModule module;
	private final Provider<OkHttpClient.Builder> builderProvider;
	/**
	 * This provider supplies the TokenInterceptor; policyProvider supplies the
	 * CacheControlInterceptor.
	 */
	private final Provider<TokenInterceptor> loggingProvider;
	private final Provider<CacheControlInterceptor> policyProvider;
	private final Provider<Cache> cacheProvider;

	public HttpClientFactory(
			AppModule module,
			Provider<OkHttpClient.Builder> builderProvider,
			Provider<TokenInterceptor> loggingProvider,
			Provider<CacheControlInterceptor> policyProvider,
			Provider<Cache> cacheProvider) {
		this.module = module;
		this.builderProvider = builderProvider;
		this.loggingProvider = loggingProvider;
		this.policyProvider = policyProvider;
		this.cacheProvider = cacheProvider;
	}

	public static HttpClientFactory create(
			AppModule module,
			Provider<OkHttpClient.Builder> builderProvider,
			Provider<TokenInterceptor> loggingProvider,
			Provider<CacheControlInterceptor> policyProvider,
			Provider<Cache> cacheProvider) {
		return new HttpClientFactory(module, builderProvider, loggingProvider, policyProvider, cacheProvider);
	}

	/**
	 * Static form for callers that already hold all four inputs and the module.
	 */
	public static OkHttpClient provideHttpClient(
			AppModule instance,
			OkHttpClient.Builder builder,
			TokenInterceptor tokenInterceptor,
			CacheControlInterceptor cacheControlInterceptor,
			Cache cache
	) {
		return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(builder, tokenInterceptor, cacheControlInterceptor, cache));
	}

	/**
	 * The order of the provider calls fixes the argument order, and nothing is cached between
	 * calls.
	 */
	@Override
	public OkHttpClient get() {
		return provideHttpClient(
				module, builderProvider.get(), loggingProvider.get(), policyProvider.get(), cacheProvider.get());
	}
}
