/*
 * Builds a StoreSearchRepository for Dagger by handing the GetStoresForMapCentreUseCaseImpl from
 * the held provider to AppModule.provideGetStoresForMapCentreUseCase. The module's return value is
 * passed back unchanged, apart from a null check.
 */
package app.inject;

import app.storefinder.GetStoresForMapCentreUseCaseImpl;
import app.storefinder.presentation.StoreSearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Factory<StoreSearchRepository> {
    private final AppModule module;

    /**
     * Queried on every get(); this factory keeps no reference to a built repository.
     */
    private final Provider<GetStoresForMapCentreUseCaseImpl> sourceProvider;

    public ClientFactory(AppModule module,
            Provider<GetStoresForMapCentreUseCaseImpl> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ClientFactory create(AppModule module,
            Provider<GetStoresForMapCentreUseCaseImpl> sourceProvider) {
        return new ClientFactory(module, sourceProvider);
    }

    public static StoreSearchRepository provideClient(AppModule module,
            GetStoresForMapCentreUseCaseImpl source) {
        // A null module result throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideGetStoresForMapCentreUseCase(source));
    }

    @Override
    public StoreSearchRepository get() {
        return provideClient(module, sourceProvider.get());
    }
}
