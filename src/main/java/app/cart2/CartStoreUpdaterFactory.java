/*
 * Wires a CartStoreUpdater to api.CartRepository together with a Schedulers instance, instead of
 * the app.cart4 CartRepository that most cart factories here use. The import alone decides which
 * repository type is injected, so changing it changes which binding the graph must supply.
 */
package app.cart2;

import api.CartRepository;
import app.schedulers.Schedulers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CartStoreUpdater from the commerce API's CartRepository and Schedulers, both resolved on
 * every get().
 */
public final class CartStoreUpdaterFactory implements Factory<CartStoreUpdater> {
    /**
     * The checkout name does not change what is injected; the type is api.CartRepository.
     */
    private final Provider<CartRepository> checkoutRepositoryProvider;
    private final Provider<Schedulers> schedulersProvider;

    public CartStoreUpdaterFactory(Provider<CartRepository> checkoutRepositoryProvider, Provider<Schedulers> schedulersProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static CartStoreUpdaterFactory create(Provider<CartRepository> checkoutRepositoryProvider, Provider<Schedulers> schedulersProvider) {
        return new CartStoreUpdaterFactory(checkoutRepositoryProvider, schedulersProvider);
    }

    @Override
    public CartStoreUpdater get() {
        return newInstance(this.checkoutRepositoryProvider.get(), this.schedulersProvider.get());
    }

    public static CartStoreUpdater newInstance(CartRepository checkoutRepository, Schedulers schedulers) {
        return new CartStoreUpdater(checkoutRepository, schedulers);
    }
}
