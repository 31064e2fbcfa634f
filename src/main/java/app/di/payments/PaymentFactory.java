/*
 * Dagger factory that builds an OrderLocalRepository from an order cache, a model-to-entity
 * mapper, an entity-to-model mapper and a last-seen-date store. get() draws one value from each
 * provider and returns a new repository on each call. The two mappers have distinct types, so
 * passing them in swapped positions to newInstance fails at compile time.
 */
package app.di.payments;

import app.di.prefs.LastSeenDateStore;

import app.order.db.OrderCache;

import app.order.mapping.OrderEntityToModelMapper;
import app.order.mapping.OrderModelToEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFactory implements Factory<OrderLocalRepository> {

    public PaymentFactory(Provider<OrderCache> provider, Provider<OrderModelToEntityMapper> provider2, Provider<OrderEntityToModelMapper> provider3, Provider<LastSeenDateStore> provider4) {
        this.sessionProvider = provider;
        this.gatewayProvider = provider2;
        this.cardProvider = provider3;
        this.repositoryProvider = provider4;
    }

    public static PaymentFactory create(Provider<OrderCache> provider, Provider<OrderModelToEntityMapper> provider2, Provider<OrderEntityToModelMapper> provider3, Provider<LastSeenDateStore> provider4) {
        return new PaymentFactory(provider, provider2, provider3, provider4);
    }

    public static OrderLocalRepository newInstance(OrderCache orderCache, OrderModelToEntityMapper orderModelToEntityMapper, OrderEntityToModelMapper orderEntityToModelMapper, LastSeenDateStore lastSeenDateStore) {
        return new OrderLocalRepository(orderCache, orderModelToEntityMapper, orderEntityToModelMapper, lastSeenDateStore);
    }

    @Override
    public OrderLocalRepository get() {
        // sessionProvider gives the cache, gatewayProvider the model-to-entity mapper,
        // cardProvider the entity-to-model mapper and repositoryProvider the date store.
        return newInstance(sessionProvider.get(), gatewayProvider.get(), cardProvider.get(), repositoryProvider.get());
    }

    private final Provider<OrderCache> sessionProvider;
    private final Provider<OrderModelToEntityMapper> gatewayProvider;
    private final Provider<OrderEntityToModelMapper> cardProvider;
    private final Provider<LastSeenDateStore> repositoryProvider;
}
