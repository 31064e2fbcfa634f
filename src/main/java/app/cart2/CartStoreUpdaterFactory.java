package app.cart2;

import app.checkout.CheckoutRepository;
import app.schedulers.Schedulers;
import fl.d_2;
import vm.a_2;

/**
 * Builds a CartStoreUpdater from the checkout repository and Schedulers, both resolved on every
 * get().
 */
public final class CartStoreUpdaterFactory implements d_2<CartStoreUpdater> {
    private final a_2<CheckoutRepository> checkoutRepositoryProvider;
    private final a_2<Schedulers> schedulersProvider;

    public CartStoreUpdaterFactory(a_2<CheckoutRepository> checkoutRepositoryProvider, a_2<Schedulers> schedulersProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static CartStoreUpdaterFactory create(a_2<CheckoutRepository> checkoutRepositoryProvider, a_2<Schedulers> schedulersProvider) {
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
