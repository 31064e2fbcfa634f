/*
 * Builds PlaceOrderUseCase over the app.di.payments OrderRepository. This is the single-repository
 * use case that PlaceOrderUseCase2Factory takes as its fourth input.
 */
package app.cart2;

import app.di.payments.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaceOrderUseCaseFactory implements Factory<PlaceOrderUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    public PlaceOrderUseCaseFactory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static PlaceOrderUseCaseFactory create(Provider<OrderRepository> orderRepositoryProvider) {
        return new PlaceOrderUseCaseFactory(orderRepositoryProvider);
    }

    /**
     * Resolves the repository and constructs a new instance on each call.
     */
    @Override
    public PlaceOrderUseCase get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    public static PlaceOrderUseCase newInstance(OrderRepository orderRepository) {
        return new PlaceOrderUseCase(orderRepository);
    }
}
