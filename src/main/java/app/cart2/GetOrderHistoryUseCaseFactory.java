/*
 * Builds GetOrderHistoryUseCase over the app.di.payments OrderRepository. The repository is looked
 * up from the stored provider inside get(), not at construction.
 */
package app.cart2;

import app.di.payments.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetOrderHistoryUseCaseFactory implements Factory<GetOrderHistoryUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    public GetOrderHistoryUseCaseFactory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static GetOrderHistoryUseCaseFactory create(Provider<OrderRepository> orderRepositoryProvider) {
        return new GetOrderHistoryUseCaseFactory(orderRepositoryProvider);
    }

    @Override
    public GetOrderHistoryUseCase get() {
        return newInstance(this.orderRepositoryProvider.get());
    }

    /**
     * Static path that skips the provider: the caller passes an OrderRepository and receives a new
     * use case.
     */
    public static GetOrderHistoryUseCase newInstance(OrderRepository orderRepository) {
        return new GetOrderHistoryUseCase(orderRepository);
    }
}
