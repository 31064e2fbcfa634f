/*
 * Builds OrderStoreUseCase over app.auth.StoreRepository rather than an order or cart repository.
 * get() resolves the store repository, and newInstance constructs the use case.
 */
package app.cart2;

import app.auth.StoreRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderStoreUseCaseFactory implements Factory<OrderStoreUseCase> {
    private final Provider<StoreRepository> storeRepositoryProvider;

    public OrderStoreUseCaseFactory(Provider<StoreRepository> storeRepositoryProvider) {
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    public static OrderStoreUseCaseFactory create(Provider<StoreRepository> storeRepositoryProvider) {
        return new OrderStoreUseCaseFactory(storeRepositoryProvider);
    }

    @Override
    public OrderStoreUseCase get() {
        return newInstance(this.storeRepositoryProvider.get());
    }

    /**
     * Accepts the StoreRepository directly, bypassing the provider.
     */
    public static OrderStoreUseCase newInstance(StoreRepository storeRepository) {
        return new OrderStoreUseCase(storeRepository);
    }
}
