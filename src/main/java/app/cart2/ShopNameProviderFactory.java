/*
 * Builds ShopNameProvider over app.auth.StoreRepository. get() resolves the repository each time,
 * and newInstance constructs a new ShopNameProvider around it.
 */
package app.cart2;

import app.auth.StoreRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShopNameProviderFactory implements Factory<ShopNameProvider> {
    private final Provider<StoreRepository> storeRepositoryProvider;

    public ShopNameProviderFactory(Provider<StoreRepository> storeRepositoryProvider) {
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    public static ShopNameProviderFactory create(Provider<StoreRepository> storeRepositoryProvider) {
        return new ShopNameProviderFactory(storeRepositoryProvider);
    }

    @Override
    public ShopNameProvider get() {
        // Nothing is cached; each call returns a separate instance.
        return newInstance(this.storeRepositoryProvider.get());
    }

    public static ShopNameProvider newInstance(StoreRepository storeRepository) {
        return new ShopNameProvider(storeRepository);
    }
}
