package app.cart2;

import app.di.payments.OrderRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new GetOrderDetailsUseCase over the OrderRepository each time get() is called.
 */
public final class GetOrderDetailsUseCaseFactory implements d_2<GetOrderDetailsUseCase> {
    private final a_2<OrderRepository> orderRepositoryProvider;

    public GetOrderDetailsUseCaseFactory(a_2<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static GetOrderDetailsUseCaseFactory create(a_2<OrderRepository> orderRepositoryProvider) {
        return new GetOrderDetailsUseCaseFactory(orderRepositoryProvider);
    }

    @Override
    public GetOrderDetailsUseCase get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    public static GetOrderDetailsUseCase newInstance(OrderRepository orderRepository) {
        return new GetOrderDetailsUseCase(orderRepository);
    }
}
