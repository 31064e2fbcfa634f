/*
 * Dagger factory for OkHttpClient. Each get gathers an OkHttpClient.Builder, a TokenInterceptor
 * and an IdAndSecretsConfig from providers and hands them, with the stored NetworkModule, to the
 * static provide, which calls createOkHttpClient.
 */
package netmodule;

import app.config.IdAndSecretsConfig;
import app.di.core.TokenInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

/**
 * Delegates client construction to NetworkModule and passes the result through Preconditions.checkNotNullFromProvides.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule networkModule;
    /**
     * Supplies the builder handed to createOkHttpClient; how it is used is decided inside
     * NetworkModule.
     */
    private final Provider<OkHttpClient.Builder> builderProvider;
    private final Provider<TokenInterceptor> interceptorProvider;
    /**
     * Yields the IdAndSecretsConfig that provide receives under the parameter name dispatcher.
     */
    private final Provider<IdAndSecretsConfig> dispatcherProvider;

    public OkHttpClientFactory(NetworkModule networkModule, Provider<OkHttpClient.Builder> provider, Provider<TokenInterceptor> provider2, Provider<IdAndSecretsConfig> provider3) {
        this.networkModule = networkModule;
        this.builderProvider = provider;
        this.interceptorProvider = provider2;
        this.dispatcherProvider = provider3;
    }

    public static OkHttpClientFactory create(NetworkModule networkModule, Provider<OkHttpClient.Builder> provider, Provider<TokenInterceptor> provider2, Provider<IdAndSecretsConfig> provider3) {
        return new OkHttpClientFactory(networkModule, provider, provider2, provider3);
    }

    /**
     * Wraps the module result in Preconditions.checkNotNullFromProvides, so whatever rule Preconditions.checkNotNullFromProvides applies to the module's return
     * value also holds for every client handed out here.
     */
    public static OkHttpClient provide(NetworkModule networkModule, OkHttpClient.Builder builder, TokenInterceptor tokenInterceptor, IdAndSecretsConfig dispatcher) {
        return Preconditions.checkNotNullFromProvides(networkModule.createOkHttpClient(builder, tokenInterceptor, dispatcher));
    }

    @Override
    public OkHttpClient get() {
        // Providers are read in the order builder, interceptor, config, so a failure in an earlier
        // provider keeps the later ones from being asked.
        return provide(this.networkModule, this.builderProvider.get(), this.interceptorProvider.get(), this.dispatcherProvider.get());
    }
}
