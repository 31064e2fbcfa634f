package app.cart2;

import app.di.payments.OrderRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new GetOrderHistoryUseCase over the OrderRepository each time get() is called.
 */
public final class GetOrderHistoryUseCaseFactory implements d_2<GetOrderHistoryUseCase> {
    private final a_2<OrderRepository> orderRepositoryProvider;

    public GetOrderHistoryUseCaseFactory(a_2<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static GetOrderHistoryUseCaseFactory create(a_2<OrderRepository> orderRepositoryProvider) {
        return new GetOrderHistoryUseCaseFactory(orderRepositoryProvider);
    }

    @Override
    public GetOrderHistoryUseCase get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    public static GetOrderHistoryUseCase newInstance(OrderRepository orderRepository) {
        return new GetOrderHistoryUseCase(orderRepository);
    }
}
