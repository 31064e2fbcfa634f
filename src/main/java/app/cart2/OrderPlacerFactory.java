package app.cart2;

import app.di.payments.OrderRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new OrderPlacer over the OrderRepository each time get() is called.
 */
public final class OrderPlacerFactory implements d_2<OrderPlacer> {
    private final a_2<OrderRepository> orderRepositoryProvider;

    public OrderPlacerFactory(a_2<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static OrderPlacerFactory create(a_2<OrderRepository> orderRepositoryProvider) {
        return new OrderPlacerFactory(orderRepositoryProvider);
    }

    @Override
    public OrderPlacer get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    public static OrderPlacer newInstance(OrderRepository orderRepository) {
        return new OrderPlacer(orderRepository);
    }
}
