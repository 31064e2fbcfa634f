package app.cart2;

import app.di.payments.OrderRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new OrderCacheUseCase over the OrderRepository each time get() is called.
 */
public final class OrderCacheUseCaseFactory implements d_2<OrderCacheUseCase> {
    private final a_2<OrderRepository> orderRepositoryProvider;

    public OrderCacheUseCaseFactory(a_2<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static OrderCacheUseCaseFactory create(a_2<OrderRepository> orderRepositoryProvider) {
        return new OrderCacheUseCaseFactory(orderRepositoryProvider);
    }

    @Override
    public OrderCacheUseCase get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    public static OrderCacheUseCase newInstance(OrderRepository orderRepository) {
        return new OrderCacheUseCase(orderRepository);
    }
}
