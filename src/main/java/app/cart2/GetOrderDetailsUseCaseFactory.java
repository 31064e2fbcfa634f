/*
 * Builds GetOrderDetailsUseCase over the OrderRepository from app.di.payments. Each get() resolves
 * the repository and hands it to newInstance, which constructs a new use case.
 */
package app.cart2;

import app.di.payments.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Shares its OrderRepository dependency type with the other order factories here, such as
 * GetOrderUseCaseFactory and OrderPlacerFactory.
 */
public final class GetOrderDetailsUseCaseFactory implements Factory<GetOrderDetailsUseCase> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    public GetOrderDetailsUseCaseFactory(Provider<OrderRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static GetOrderDetailsUseCaseFactory create(Provider<OrderRepository> orderRepositoryProvider) {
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
