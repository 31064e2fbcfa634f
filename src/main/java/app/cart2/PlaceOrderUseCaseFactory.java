package app.cart2;

import app.di.payments.OrderRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new PlaceOrderUseCase over the OrderRepository each time get() is called.
 */
public final class PlaceOrderUseCaseFactory implements d_2<PlaceOrderUseCase> {
    private final a_2<OrderRepository> orderRepositoryProvider;

    public PlaceOrderUseCaseFactory(a_2<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static PlaceOrderUseCaseFactory create(a_2<OrderRepository> orderRepositoryProvider) {
        return new PlaceOrderUseCaseFactory(orderRepositoryProvider);
    }

    @Override
    public PlaceOrderUseCase get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    public static PlaceOrderUseCase newInstance(OrderRepository orderRepository) {
        return new PlaceOrderUseCase(orderRepository);
    }
}
