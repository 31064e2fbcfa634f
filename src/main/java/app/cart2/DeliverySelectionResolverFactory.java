package app.cart2;

import app.cart4.CartRepository;
import app.di.providers.PreviousOrderFlowStorage;
import fl.d_2;
import vm.a_2;

/**
 * Builds a DeliverySelectionResolver from the cart repository and the previous-order flow storage,
 * both resolved on every get().
 */
public final class DeliverySelectionResolverFactory implements d_2<DeliverySelectionResolver> {
    private final a_2<CartRepository> cartRepositoryProvider;
    private final a_2<PreviousOrderFlowStorage> previousOrderFlowStorageProvider;

    public DeliverySelectionResolverFactory(a_2<CartRepository> cartRepositoryProvider, a_2<PreviousOrderFlowStorage> previousOrderFlowStorageProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.previousOrderFlowStorageProvider = previousOrderFlowStorageProvider;
    }

    public static DeliverySelectionResolverFactory create(a_2<CartRepository> cartRepositoryProvider, a_2<PreviousOrderFlowStorage> previousOrderFlowStorageProvider) {
        return new DeliverySelectionResolverFactory(cartRepositoryProvider, previousOrderFlowStorageProvider);
    }

    @Override
    public DeliverySelectionResolver get() {
        return newInstance(this.cartRepositoryProvider.get(), this.previousOrderFlowStorageProvider.get());
    }

    /**
     * Parameter order follows the DeliverySelectionResolver constructor: cart repository first,
     * then the storage.
     */
    public static DeliverySelectionResolver newInstance(CartRepository cartRepository, PreviousOrderFlowStorage previousOrderFlowStorage) {
        return new DeliverySelectionResolver(cartRepository, previousOrderFlowStorage);
    }
}
