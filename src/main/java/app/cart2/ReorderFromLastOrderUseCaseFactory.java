package app.cart2;

import app.cart3.CartUpdateUseCase;
import app.di.providers.PreviousOrderFlowStorage;
import app.di.providers.StoreChangeUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ReorderFromLastOrderUseCase from four dependencies, one of them the ShopNameProvider
 * produced by ShopNameProviderFactory.
 */
public final class ReorderFromLastOrderUseCaseFactory implements Factory<ReorderFromLastOrderUseCase> {
    private final Provider<CartUpdateUseCase> cartUpdateUseCaseProvider;
    private final Provider<StoreChangeUseCase> storeChangeUseCaseProvider;
    private final Provider<ShopNameProvider> shopNameProviderProvider;
    private final Provider<PreviousOrderFlowStorage> previousOrderFlowStorageProvider;

    public ReorderFromLastOrderUseCaseFactory(Provider<CartUpdateUseCase> cartUpdateUseCaseProvider, Provider<StoreChangeUseCase> storeChangeUseCaseProvider, Provider<ShopNameProvider> shopNameProviderProvider, Provider<PreviousOrderFlowStorage> previousOrderFlowStorageProvider) {
        this.cartUpdateUseCaseProvider = cartUpdateUseCaseProvider;
        this.storeChangeUseCaseProvider = storeChangeUseCaseProvider;
        this.shopNameProviderProvider = shopNameProviderProvider;
        this.previousOrderFlowStorageProvider = previousOrderFlowStorageProvider;
    }

    public static ReorderFromLastOrderUseCaseFactory create(Provider<CartUpdateUseCase> cartUpdateUseCaseProvider, Provider<StoreChangeUseCase> storeChangeUseCaseProvider, Provider<ShopNameProvider> shopNameProviderProvider, Provider<PreviousOrderFlowStorage> previousOrderFlowStorageProvider) {
        return new ReorderFromLastOrderUseCaseFactory(cartUpdateUseCaseProvider, storeChangeUseCaseProvider, shopNameProviderProvider, previousOrderFlowStorageProvider);
    }

    @Override
    public ReorderFromLastOrderUseCase get() {
        // Every dependency is resolved eagerly here, so each call to get() creates or fetches all
        // four.
        return newInstance(this.cartUpdateUseCaseProvider.get(), this.storeChangeUseCaseProvider.get(), this.shopNameProviderProvider.get(), this.previousOrderFlowStorageProvider.get());
    }

    /**
     * The argument order must follow the ReorderFromLastOrderUseCase constructor. All four types
     * differ, so a swap would fail to compile.
     */
    public static ReorderFromLastOrderUseCase newInstance(CartUpdateUseCase cartUpdateUseCase, StoreChangeUseCase storeChangeUseCase, ShopNameProvider shopNameProvider, PreviousOrderFlowStorage previousOrderFlowStorage) {
        return new ReorderFromLastOrderUseCase(cartUpdateUseCase, storeChangeUseCase, shopNameProvider, previousOrderFlowStorage);
    }
}
