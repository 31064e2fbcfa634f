package app.cart2;

import app.di.payments.OrderRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new PlaceRedemptionOrderUseCase over the OrderRepository each time get() is called.
 */
public final class PlaceRedemptionOrderUseCaseFactory implements d_2<PlaceRedemptionOrderUseCase> {
    private final a_2<OrderRepository> orderRepositoryProvider;

    public PlaceRedemptionOrderUseCaseFactory(a_2<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static PlaceRedemptionOrderUseCaseFactory create(a_2<OrderRepository> orderRepositoryProvider) {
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
