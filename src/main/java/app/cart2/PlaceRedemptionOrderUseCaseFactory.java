/*
 * Builds PlaceRedemptionOrderUseCase over the app.di.payments OrderRepository; it is the third
 * input that PlaceOrderUseCase2Factory resolves. Each get() asks the provider for the repository
 * and constructs a new use case.
 */
package app.cart2;

import app.di.payments.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaceRedemptionOrderUseCaseFactory implements Factory<PlaceRedemptionOrderUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    /**
     * Stores the provider only; the repository is looked up later, in get().
     */
    public PlaceRedemptionOrderUseCaseFactory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static PlaceRedemptionOrderUseCaseFactory create(Provider<OrderRepository> orderRepositoryProvider) {
        return new PlaceRedemptionOrderUseCaseFactory(orderRepositoryProvider);
    }

    @Override
    public PlaceRedemptionOrderUseCase get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    public static PlaceRedemptionOrderUseCase newInstance(OrderRepository orderRepository) {
        return new PlaceRedemptionOrderUseCase(orderRepository);
    }
}
