/*
 * Builds the ExpressPointsApi binding from an OkHttpClient and a ServiceUrls that it pulls from
 * two providers when asked, then hands both to the module. No result is kept here, so each get()
 * asks the module again.
 */
package app.di4;

import app.config.ServiceUrls;
import express.api.ExpressPointsApi;
import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements dagger.internal.Factory<ExpressPointsApi> {
    private final ExpressModule module;
    private final javax.inject.Provider<OkHttpClient> clientProvider;
    private final javax.inject.Provider<ServiceUrls> configProvider;

    public ApiServiceFactory(ExpressModule module, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<ServiceUrls> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static ApiServiceFactory create(ExpressModule module, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<ServiceUrls> configProvider) {
        return new ApiServiceFactory(module, clientProvider, configProvider);
    }

    public static ExpressPointsApi provideApiService(ExpressModule module, OkHttpClient client, ServiceUrls config) {
        // The module's provideBelnoVioApi output is what this factory hands out, wrapped by
        // dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBelnoVioApi(client, config));
    }

    @Override
    public ExpressPointsApi get() {
        // Both providers are read on every call, client first and then config, so the module
        // receives whatever those bindings yield at that moment.
        return provideApiService(module, clientProvider.get(), configProvider.get());
    }
}
