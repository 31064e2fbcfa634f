/*
 * Dagger factory that builds a TokenInterceptor from an auth token repository, an OkHttp client
 * builder, a Moshi instance, a ServiceInterceptor, the service URLs and a network error reporter.
 * On each get() call, five of these are taken eagerly from their providers. The reporter is
 * instead wrapped with DoubleCheck.lazy, so it is not requested until the interceptor first asks
 * for it. Every get() call builds a new TokenInterceptor.
 */
package app.di.core;

import app.config.ServiceUrls;

import app.crashlog.NetworkErrorReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import app.storage.AuthTokenRepository;

public final class ClientFactory implements Factory<TokenInterceptor> {

    public ClientFactory(Provider<AuthTokenRepository> apiProvider, Provider<OkHttpClient.Builder> clientBuilderProvider, Provider<Moshi> configProvider, Provider<ServiceInterceptor> interceptorProvider, Provider<ServiceUrls> authProvider, Provider<NetworkErrorReporter> retrofitProvider) {
        this.apiProvider = apiProvider;
        this.clientBuilderProvider = clientBuilderProvider;
        this.configProvider = configProvider;
        this.interceptorProvider = interceptorProvider;
        this.authProvider = authProvider;
        this.retrofitProvider = retrofitProvider;
    }

    public static ClientFactory create(Provider<AuthTokenRepository> apiProvider, Provider<OkHttpClient.Builder> clientBuilderProvider, Provider<Moshi> configProvider, Provider<ServiceInterceptor> interceptorProvider, Provider<ServiceUrls> authProvider, Provider<NetworkErrorReporter> retrofitProvider) {
        return new ClientFactory(apiProvider, clientBuilderProvider, configProvider, interceptorProvider, authProvider, retrofitProvider);
    }

    /**
     * This method takes the reporter as a Lazy rather than as an instance, so a direct caller must
     * supply the wrapper.
     */
    public static TokenInterceptor newInstance(AuthTokenRepository authTokenRepository, OkHttpClient.Builder builder, Moshi jsonParser, ServiceInterceptor serviceInterceptor, ServiceUrls serviceUrls, Lazy<NetworkErrorReporter> provider4) {
        return new TokenInterceptor(authTokenRepository, builder, jsonParser, serviceInterceptor, serviceUrls, provider4);
    }

    @Override
    public TokenInterceptor get() {
        // DoubleCheck.lazy defers the provider call until the first Lazy.get() and returns that
        // same result afterwards. Each get() call makes a new Lazy, so that memoizing covers one
        // interceptor only.
        return newInstance(apiProvider.get(), clientBuilderProvider.get(), configProvider.get(), interceptorProvider.get(), authProvider.get(), DoubleCheck.lazy(retrofitProvider));
    }

    private final Provider<AuthTokenRepository> apiProvider;
    private final Provider<OkHttpClient.Builder> clientBuilderProvider;
    private final Provider<Moshi> configProvider;
    private final Provider<ServiceInterceptor> interceptorProvider;
    private final Provider<ServiceUrls> authProvider;
    /**
     * This field supplies the NetworkErrorReporter and is read only through the lazy wrapper in
     * get().
     */
    private final Provider<NetworkErrorReporter> retrofitProvider;
}
