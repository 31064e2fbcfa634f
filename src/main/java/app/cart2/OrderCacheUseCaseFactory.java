/*
 * Builds OrderCacheUseCase over the app.di.payments OrderRepository, resolving the repository
 * through its provider on every get() and constructing a new use case each time.
 */
package app.cart2;

import app.di.payments.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderCacheUseCaseFactory implements Factory<OrderCacheUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    /**
     * Only stores the provider; no lookup happens until get() runs.
     */
    public OrderCacheUseCaseFactory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static OrderCacheUseCaseFactory create(Provider<OrderRepository> orderRepositoryProvider) {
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
