package netmodule;

import config.Dispatcher;
import app.di.core.TokenInterceptor;
import fl.d_2;
import fl.g_2;
import okhttp3.OkHttpClient;
import vm.a_2;

/**
 * Delegates client construction to NetworkModule and passes the result through g_2.e.
 */
public final class OkHttpClientFactory implements d_2<OkHttpClient> {
    private final NetworkModule networkModule;
    private final a_2<OkHttpClient.Builder> builderProvider;
    private final a_2<TokenInterceptor> interceptorProvider;
    private final a_2<Dispatcher> dispatcherProvider;

    /**
     * The module instance is held directly because provideOkHttpClient is an instance method. The
     * other dependencies stay lazy behind providers.
     */
    public OkHttpClientFactory(NetworkModule networkModule, a_2<OkHttpClient.Builder> provider, a_2<TokenInterceptor> provider2, a_2<Dispatcher> provider3) {
        this.networkModule = networkModule;
        this.builderProvider = provider;
        this.interceptorProvider = provider2;
        this.dispatcherProvider = provider3;
    }

    public static OkHttpClientFactory create(NetworkModule networkModule, a_2<OkHttpClient.Builder> provider, a_2<TokenInterceptor> provider2, a_2<Dispatcher> provider3) {
        return new OkHttpClientFactory(networkModule, provider, provider2, provider3);
    }

    /**
     * Wraps the module result in g_2.e, so whatever rule g_2.e applies to the module's return
     * value also holds for every client handed out here.
     */
    public static OkHttpClient provide(NetworkModule networkModule, OkHttpClient.Builder builder, TokenInterceptor tokenInterceptor, Dispatcher dispatcher) {
        return g_2.e(networkModule.provideOkHttpClient(builder, tokenInterceptor, dispatcher));
    }

    @Override
    public OkHttpClient get() {
        // Obtains a fresh builder, interceptor and dispatcher from the providers on every call
        // before asking the module.
        return provide(this.networkModule, this.builderProvider.get(), this.interceptorProvider.get(), this.dispatcherProvider.get());
    }
}
