/*
 * Each get() resolves four providers in a fixed order: the app.cart3 cart update use case first,
 * then the store repository, the store group use case and the previous order flow storage. It
 * passes them by position to the ReorderFromLastOrderUseCase constructor.
 * DeliverySelectionResolverFactory injects the same storage type.
 */
package app.cart2;

import app.auth.StoreRepository;
import app.cart3.CartUpdateUseCase;
import app.di.providers.PreviousOrderFlowStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ReorderFromLastOrderUseCase from four dependencies: the cart update use case, the store
 * repository, the store group use case and the previous order flow storage.
 */
public final class ReorderFromLastOrderUseCaseFactory implements Factory<ReorderFromLastOrderUseCase> {
    private final Provider<CartUpdateUseCase> cartUpdateUseCaseProvider;
    /**
     * Named storeChangeUseCaseProvider but typed Provider<StoreRepository>, so it supplies the
     * repository; the newInstance parameter carries the same name.
     */
    private final Provider<StoreRepository> storeChangeUseCaseProvider;
    /**
     * Named shopNameProviderProvider but typed Provider<GetStoreGroupUseCase>, not
     * ShopNameProvider; go by the type when wiring.
     */
    private final Provider<GetStoreGroupUseCase> shopNameProviderProvider;
    private final Provider<PreviousOrderFlowStorage> previousOrderFlowStorageProvider;

    public ReorderFromLastOrderUseCaseFactory(Provider<CartUpdateUseCase> cartUpdateUseCaseProvider, Provider<StoreRepository> storeChangeUseCaseProvider, Provider<GetStoreGroupUseCase> shopNameProviderProvider, Provider<PreviousOrderFlowStorage> previousOrderFlowStorageProvider) {
        this.cartUpdateUseCaseProvider = cartUpdateUseCaseProvider;
        this.storeChangeUseCaseProvider = storeChangeUseCaseProvider;
        this.shopNameProviderProvider = shopNameProviderProvider;
        this.previousOrderFlowStorageProvider = previousOrderFlowStorageProvider;
    }

    public static ReorderFromLastOrderUseCaseFactory create(Provider<CartUpdateUseCase> cartUpdateUseCaseProvider, Provider<StoreRepository> storeChangeUseCaseProvider, Provider<GetStoreGroupUseCase> shopNameProviderProvider, Provider<PreviousOrderFlowStorage> previousOrderFlowStorageProvider) {
        return new ReorderFromLastOrderUseCaseFactory(cartUpdateUseCaseProvider, storeChangeUseCaseProvider, shopNameProviderProvider, previousOrderFlowStorageProvider);
    }

    @Override
    public ReorderFromLastOrderUseCase get() {
        // An exception from an earlier provider leaves the later ones unresolved and builds no use
        // case.
        return newInstance(this.cartUpdateUseCaseProvider.get(), this.storeChangeUseCaseProvider.get(), this.shopNameProviderProvider.get(), this.previousOrderFlowStorageProvider.get());
    }

    public static ReorderFromLastOrderUseCase newInstance(CartUpdateUseCase cartUpdateUseCase, StoreRepository storeChangeUseCase, GetStoreGroupUseCase shopNameProvider, PreviousOrderFlowStorage previousOrderFlowStorage) {
        return new ReorderFromLastOrderUseCase(cartUpdateUseCase, storeChangeUseCase, shopNameProvider, previousOrderFlowStorage);
    }
}
