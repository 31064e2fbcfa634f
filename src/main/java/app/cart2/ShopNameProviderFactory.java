package app.cart2;

import app.auth.StoreRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a ShopNameProvider from the StoreRepository provider each time get() is called.
 */
public final class ShopNameProviderFactory implements d_2<ShopNameProvider> {
    private final a_2<StoreRepository> storeRepositoryProvider;

    public ShopNameProviderFactory(a_2<StoreRepository> storeRepositoryProvider) {
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    public static ShopNameProviderFactory create(a_2<StoreRepository> storeRepositoryProvider) {
        return new ShopNameProviderFactory(storeRepositoryProvider);
    }

    @Override
    public ShopNameProvider get() {
        return newInstance(this.storeRepositoryProvider.get());
    }

    public static ShopNameProvider newInstance(StoreRepository storeRepository) {
        return new ShopNameProvider(storeRepository);
    }
}
