/*
 * Builds PlacePaymentOrderUseCase over the app.di.payments OrderRepository, and
 * PlaceOrderUseCase2Factory takes this type as its second input. get() resolves the repository
 * each time and returns a new use case.
 */
package app.cart2;

import app.di.payments.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlacePaymentOrderUseCaseFactory implements Factory<PlacePaymentOrderUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    public PlacePaymentOrderUseCaseFactory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static PlacePaymentOrderUseCaseFactory create(Provider<OrderRepository> orderRepositoryProvider) {
        return new PlacePaymentOrderUseCaseFactory(orderRepositoryProvider);
    }

    @Override
    public PlacePaymentOrderUseCase get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    /**
     * Constructs the use case directly from a repository, with no provider involved.
     */
    public static PlacePaymentOrderUseCase newInstance(OrderRepository orderRepository) {
        return new PlacePaymentOrderUseCase(orderRepository);
    }
}
