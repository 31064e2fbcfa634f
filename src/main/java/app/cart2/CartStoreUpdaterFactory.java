package app.cart2;

import app.checkout.CheckoutRepository;
import app.schedulers.Schedulers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CartStoreUpdater from the checkout repository and Schedulers, both resolved on every
 * get().
 */
public final class CartStoreUpdaterFactory implements Factory<CartStoreUpdater> {
    private final Provider<CheckoutRepository> checkoutRepositoryProvider;
    private final Provider<Schedulers> schedulersProvider;

    public CartStoreUpdaterFactory(Provider<CheckoutRepository> checkoutRepositoryProvider, Provider<Schedulers> schedulersProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static CartStoreUpdaterFactory create(Provider<CheckoutRepository> checkoutRepositoryProvider, Provider<Schedulers> schedulersProvider) {
        return new CartStoreUpdaterFactory(checkoutRepositoryProvider, schedulersProvider);
    }

    @Override
    public CartStoreUpdater get() {
        return newInstance(this.checkoutRepositoryProvider.get(), this.schedulersProvider.get());
    }

    public static CartStoreUpdater newInstance(CheckoutRepository checkoutRepository, Schedulers schedulers) {
        return new CartStoreUpdater(checkoutRepository, schedulers);
    }
}
