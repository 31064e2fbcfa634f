package app.cart2;

import app.auth.StoreRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new OrderStoreUseCase over the StoreRepository each time get() is called.
 */
public final class OrderStoreUseCaseFactory implements d_2<OrderStoreUseCase> {
    private final a_2<StoreRepository> storeRepositoryProvider;

    public OrderStoreUseCaseFactory(a_2<StoreRepository> storeRepositoryProvider) {
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    public static OrderStoreUseCaseFactory create(a_2<StoreRepository> storeRepositoryProvider) {
        return new OrderStoreUseCaseFactory(storeRepositoryProvider);
    }

    @Override
    public OrderStoreUseCase get() {
        return newInstance(this.storeRepositoryProvider.get());
    }

    public static OrderStoreUseCase newInstance(StoreRepository storeRepository) {
        return new OrderStoreUseCase(storeRepository);
    }
}
