/*
 * Stateless Dagger factory for OrderEntityToModelMapper; the factory is a lazily created
 * singleton, but each get builds a new mapper.
 */
package app.order.mapping;

import dagger.internal.Factory;

public final class ResultModelProvider implements Factory<OrderEntityToModelMapper> {
    private static final class InstanceHolder {
        private static final ResultModelProvider INSTANCE = new ResultModelProvider();
    }

    public static ResultModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static OrderEntityToModelMapper newInstance() {
        // The mapper takes no dependencies, so it is constructed directly.
        return new OrderEntityToModelMapper();
    }

    @Override
    public OrderEntityToModelMapper get() {
        return newInstance();
    }
}
