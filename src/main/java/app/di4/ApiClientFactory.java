package app.di4;

import app.client.ApiClient;

public final class ApiClientFactory implements fl.d_2<ApiClient> {
    public static ApiClient provideApiClient(ExpressModule module) {
        // Provides the module's provideImageLoader() result as the ApiClient, wrapped by fl.g_2.e.
        return fl.g_2.e(module.provideImageLoader());
    }
}
