/*
 * Produces the OkHttpClient binding by collecting a Builder and a TokenInterceptor from their
 * providers and passing both to the module's provideHttpClient. The factory configures nothing
 * itself; combining the builder and the interceptor happens inside the module.
 */
package app.di4;

import app.di.core.TokenInterceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final ExpressModule module;
    private final javax.inject.Provider<OkHttpClient.Builder> builderProvider;
    private final javax.inject.Provider<TokenInterceptor> interceptorProvider;

    public OkHttpClientFactory(ExpressModule module, javax.inject.Provider<OkHttpClient.Builder> builderProvider, javax.inject.Provider<TokenInterceptor> interceptorProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static OkHttpClientFactory create(ExpressModule module, javax.inject.Provider<OkHttpClient.Builder> builderProvider, javax.inject.Provider<TokenInterceptor> interceptorProvider) {
        return new OkHttpClientFactory(module, builderProvider, interceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(ExpressModule module, OkHttpClient.Builder builder, TokenInterceptor interceptor) {
        // The module result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned, so callers receive it
        // only after that check.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHttpClient(builder, interceptor));
    }

    @Override
    public OkHttpClient get() {
        // Each call fetches a fresh value from both providers, builder first and then interceptor,
        // and asks the module again, so repeated get() calls can yield distinct clients unless the
        // module returns a shared one.
        return provideOkHttpClient(module, builderProvider.get(), interceptorProvider.get());
    }
}
