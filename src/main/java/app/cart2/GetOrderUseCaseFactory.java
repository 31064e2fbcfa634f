package app.cart2;

import app.di.payments.OrderRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new GetOrderUseCase over the OrderRepository each time get() is called.
 */
public final class GetOrderUseCaseFactory implements d_2<GetOrderUseCase> {
    private final a_2<OrderRepository> orderRepositoryProvider;

    public GetOrderUseCaseFactory(a_2<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static GetOrderUseCaseFactory create(a_2<OrderRepository> orderRepositoryProvider) {
        return new GetOrderUseCaseFactory(orderRepositoryProvider);
    }

    @Override
    public GetOrderUseCase get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    public static GetOrderUseCase newInstance(OrderRepository orderRepository) {
        return new GetOrderUseCase(orderRepository);
    }
}
