/*
 * Builds OrderPlacer over the app.di.payments OrderRepository. PlaceOrderUseCase2Factory takes
 * OrderPlacer as the first of its ten inputs.
 */
package app.cart2;

import app.di.payments.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderPlacerFactory implements Factory<OrderPlacer> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    public OrderPlacerFactory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static OrderPlacerFactory create(Provider<OrderRepository> orderRepositoryProvider) {
        return new OrderPlacerFactory(orderRepositoryProvider);
    }

    @Override
    public OrderPlacer get() {
        // Resolves the repository, then constructs a new OrderPlacer, so no instance is reused
        // across calls.
        return newInstance(this.orderRepositoryProvider.get());
    }

    public static OrderPlacer newInstance(OrderRepository orderRepository) {
        return new OrderPlacer(orderRepository);
    }
}
