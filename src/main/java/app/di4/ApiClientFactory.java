/*
 * Supplies an ApiClient to Dagger by asking the held ExpressModule on every get(); nothing is
 * cached between calls.
 */
package app.di4;

import app.client.ApiClient;

public final class ApiClientFactory implements dagger.internal.Factory<ApiClient> {
    private final ExpressModule module;

    public ApiClientFactory(ExpressModule module) {
        this.module = module;
    }

    @Override
    public ApiClient get() {
        // Delegates to the static method, so instance and static callers reach the module the same
        // way.
        return provideApiClient(module);
    }

    public static ApiClient provideApiClient(ExpressModule module) {
        // Provides the module's provideImageLoader() result as the ApiClient, wrapped by dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideImageLoader());
    }
}
