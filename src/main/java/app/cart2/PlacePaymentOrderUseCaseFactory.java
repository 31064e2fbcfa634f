package app.cart2;

import app.di.payments.OrderRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new PlacePaymentOrderUseCase over the OrderRepository each time get() is called.
 */
public final class PlacePaymentOrderUseCaseFactory implements d_2<PlacePaymentOrderUseCase> {
    private final a_2<OrderRepository> orderRepositoryProvider;

    public PlacePaymentOrderUseCaseFactory(a_2<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static PlacePaymentOrderUseCaseFactory create(a_2<OrderRepository> orderRepositoryProvider) {
        return new PlacePaymentOrderUseCaseFactory(orderRepositoryProvider);
    }

    @Override
    public PlacePaymentOrderUseCase get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    public static PlacePaymentOrderUseCase newInstance(OrderRepository orderRepository) {
        return new PlacePaymentOrderUseCase(orderRepository);
    }
}
