/*
 * Dagger factory for OrderModelToEntityMapper; one shared factory instance, obtained through
 * getInstance, creates a separate mapper on every get.
 */
package app.order.mapping;

import dagger.internal.Factory;

public final class SessionModelProvider implements Factory<OrderModelToEntityMapper> {
    private static final class InstanceHolder {
        private static final SessionModelProvider INSTANCE = new SessionModelProvider();
    }

    public static SessionModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static OrderModelToEntityMapper newInstance() {
        // No inputs are needed, so no providers are stored.
        return new OrderModelToEntityMapper();
    }

    @Override
    public OrderModelToEntityMapper get() {
        return newInstance();
    }
}
