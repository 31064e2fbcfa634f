/*
 * Builds a DeliverySelectionResolver from the app.cart4 CartRepository and a
 * PreviousOrderFlowStorage. get() resolves the repository first and the storage second, then
 * passes both to newInstance. ReorderFromLastOrderUseCaseFactory injects the same storage type.
 */
package app.cart2;

import app.cart4.CartRepository;
import app.di.providers.PreviousOrderFlowStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeliverySelectionResolverFactory implements Factory<DeliverySelectionResolver> {
    private final Provider<CartRepository> cartRepositoryProvider;
    /**
     * Held as a provider, so the storage is not looked up until get() runs.
     */
    private final Provider<PreviousOrderFlowStorage> previousOrderFlowStorageProvider;

    public DeliverySelectionResolverFactory(Provider<CartRepository> cartRepositoryProvider, Provider<PreviousOrderFlowStorage> previousOrderFlowStorageProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.previousOrderFlowStorageProvider = previousOrderFlowStorageProvider;
    }

    public static DeliverySelectionResolverFactory create(Provider<CartRepository> cartRepositoryProvider, Provider<PreviousOrderFlowStorage> previousOrderFlowStorageProvider) {
        return new DeliverySelectionResolverFactory(cartRepositoryProvider, previousOrderFlowStorageProvider);
    }

    @Override
    public DeliverySelectionResolver get() {
        // If the repository provider throws, left-to-right argument evaluation means the storage
        // provider is never called.
        return newInstance(this.cartRepositoryProvider.get(), this.previousOrderFlowStorageProvider.get());
    }

    public static DeliverySelectionResolver newInstance(CartRepository cartRepository, PreviousOrderFlowStorage previousOrderFlowStorage) {
        return new DeliverySelectionResolver(cartRepository, previousOrderFlowStorage);
    }
}
