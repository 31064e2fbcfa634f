/*
 * Builds GetOrderUseCase over the app.di.payments OrderRepository. get() queries the provider once
 * per call, and newInstance wraps the result.
 */
package app.cart2;

import app.di.payments.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetOrderUseCaseFactory implements Factory<GetOrderUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    public GetOrderUseCaseFactory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static GetOrderUseCaseFactory create(Provider<OrderRepository> orderRepositoryProvider) {
        return new GetOrderUseCaseFactory(orderRepositoryProvider);
    }

    /**
     * Nothing is cached, so repeated calls return separate use case instances.
     */
    @Override
    public GetOrderUseCase get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    public static GetOrderUseCase newInstance(OrderRepository orderRepository) {
        return new GetOrderUseCase(orderRepository);
    }
}
