package app.di4;

import app.config.ServiceUrls;
import express.api.ExpressPointsApi;
import okhttp3.OkHttpClient;

/**
 * Builds the points API from the shared client and the service URL configuration supplied by
 * providers.
 */
public final class ApiServiceFactory implements fl.d_2<ExpressPointsApi> {
    private final ExpressModule module;
    private final vm.a_2<OkHttpClient> clientProvider;
    private final vm.a_2<ServiceUrls> configProvider;

    public ApiServiceFactory(ExpressModule module, vm.a_2<OkHttpClient> clientProvider, vm.a_2<ServiceUrls> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static ApiServiceFactory create(ExpressModule module, vm.a_2<OkHttpClient> clientProvider, vm.a_2<ServiceUrls> configProvider) {
        return new ApiServiceFactory(module, clientProvider, configProvider);
    }

    public static ExpressPointsApi provideApiService(ExpressModule module, OkHttpClient client, ServiceUrls config) {
        // The module's provideBelnoVioApi output is what this factory hands out, wrapped by
        // fl.g_2.e.
        return fl.g_2.e(module.provideBelnoVioApi(client, config));
    }

    @Override
    public ExpressPointsApi get() {
        // The client and config providers are asked again on each get(), so a scoped client
        // provider controls reuse.
        return provideApiService(module, clientProvider.get(), configProvider.get());
    }
}
