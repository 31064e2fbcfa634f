package app.inject;

import app.storefinder.GetStoresForMapCentreUseCaseImpl;
import app.storefinder.presentation.StoreSearchRepository;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies StoreSearchRepository from AppModule.provideGetStoresForMapCentreUseCase, built from
 * GetStoresForMapCentreUseCaseImpl.
 */
public final class ClientFactory implements d_2<StoreSearchRepository> {
    private final AppModule module;

    private final a_2<GetStoresForMapCentreUseCaseImpl> sourceProvider;

    public ClientFactory(AppModule module,
            a_2<GetStoresForMapCentreUseCaseImpl> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ClientFactory create(AppModule module,
            a_2<GetStoresForMapCentreUseCaseImpl> sourceProvider) {
        return new ClientFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the implementation directly.
     */
    public static StoreSearchRepository provideClient(AppModule module,
            GetStoresForMapCentreUseCaseImpl source) {
        return g_2.e(module.provideGetStoresForMapCentreUseCase(source));
    }

    @Override
    public StoreSearchRepository get() {
        return provideClient(module, sourceProvider.get());
    }
}
