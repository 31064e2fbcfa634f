/*
 * Dagger factory that composes an OrderRepository from a local order repository, a remote order
 * repository and schedulers. Each get() call builds a new OrderRepository from fresh provider
 * values. Whether the local and remote parts are shared across calls depends only on how their own
 * providers are bound.
 */
package app.di.payments;

import app.schedulers.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessorFactory implements Factory<OrderRepository> {

    public ProcessorFactory(Provider<OrderLocalRepository> provider, Provider<OrderRemoteRepository> provider2, Provider<Schedulers> provider3) {
        this.gatewayProvider = provider;
        this.validatorProvider = provider2;
        this.clockProvider = provider3;
    }

    public static ProcessorFactory create(Provider<OrderLocalRepository> provider, Provider<OrderRemoteRepository> provider2, Provider<Schedulers> provider3) {
        return new ProcessorFactory(provider, provider2, provider3);
    }

    public static OrderRepository newInstance(OrderLocalRepository orderLocalRepository, OrderRemoteRepository orderRemoteRepository, Schedulers schedulers) {
        return new OrderRepository(orderLocalRepository, orderRemoteRepository, schedulers);
    }

    @Override
    public OrderRepository get() {
        // gatewayProvider supplies the local repository, validatorProvider the remote one and
        // clockProvider the schedulers.
        return newInstance(gatewayProvider.get(), validatorProvider.get(), clockProvider.get());
    }

    private final Provider<OrderLocalRepository> gatewayProvider;
    private final Provider<OrderRemoteRepository> validatorProvider;
    private final Provider<Schedulers> clockProvider;
}
