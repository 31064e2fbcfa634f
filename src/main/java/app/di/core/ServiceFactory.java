/*
 * Dagger factory for ServiceInterceptor, which needs no dependencies. create() returns one shared
 * factory held in a nested holder class, while get() and newInstance() build a new interceptor on
 * each call.
 */
package app.di.core;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ServiceInterceptor> {

    public static ServiceFactory create() {
        return InstanceHolder.create();
    }

    public static ServiceInterceptor newInstance() {
        return new ServiceInterceptor();
    }

    @Override
    public ServiceInterceptor get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();

        static ServiceFactory create() {
            return INSTANCE;
        }
    }
}
