package app.cart2;

import app.cart3.CartUpdateUseCase;
import app.di.providers.PreviousOrderFlowStorage;
import app.di.providers.StoreChangeUseCase;
import fl.d_2;
import vm.a_2;

/**
 * Builds a ReorderFromLastOrderUseCase from four dependencies, one of them the ShopNameProvider
 * produced by ShopNameProviderFactory.
 */
public final class ReorderFromLastOrderUseCaseFactory implements d_2<ReorderFromLastOrderUseCase> {
    private final a_2<CartUpdateUseCase> cartUpdateUseCaseProvider;
    private final a_2<StoreChangeUseCase> storeChangeUseCaseProvider;
    private final a_2<ShopNameProvider> shopNameProviderProvider;
    private final a_2<PreviousOrderFlowStorage> previousOrderFlowStorageProvider;

    public ReorderFromLastOrderUseCaseFactory(a_2<CartUpdateUseCase> cartUpdateUseCaseProvider, a_2<StoreChangeUseCase> storeChangeUseCaseProvider, a_2<ShopNameProvider> shopNameProviderProvider, a_2<PreviousOrderFlowStorage> previousOrderFlowStorageProvider) {
        this.cartUpdateUseCaseProvider = cartUpdateUseCaseProvider;
        this.storeChangeUseCaseProvider = storeChangeUseCaseProvider;
        this.shopNameProviderProvider = shopNameProviderProvider;
        this.previousOrderFlowStorageProvider = previousOrderFlowStorageProvider;
    }

    public static ReorderFromLastOrderUseCaseFactory create(a_2<CartUpdateUseCase> cartUpdateUseCaseProvider, a_2<StoreChangeUseCase> storeChangeUseCaseProvider, a_2<ShopNameProvider> shopNameProviderProvider, a_2<PreviousOrderFlowStorage> previousOrderFlowStorageProvider) {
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
