/*
 * Supplies a NotificationPermissionHandler to Dagger. Each get() resolves a
 * RequestNotificationsPermissionHandler from the held provider and returns what
 * AppModule.provideManager builds from it, after a null check.
 */
package app.inject;

import app.notification.permission.NotificationPermissionHandler;
import app.notification.permission.RequestNotificationsPermissionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PriceFactory implements Factory<NotificationPermissionHandler> {
    private final AppModule module;

    /**
     * Its value is only passed through to the module and is never stored here.
     */
    private final Provider<RequestNotificationsPermissionHandler> sourceProvider;

    public PriceFactory(AppModule module,
            Provider<RequestNotificationsPermissionHandler> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static PriceFactory create(AppModule module,
            Provider<RequestNotificationsPermissionHandler> sourceProvider) {
        return new PriceFactory(module, sourceProvider);
    }

    /**
     * Static form for callers already holding the request handler; throws NullPointerException if
     * the module returns null.
     */
    public static NotificationPermissionHandler providePrice(AppModule module,
            RequestNotificationsPermissionHandler source) {
        return Preconditions.checkNotNullFromProvides(module.provideManager(source));
    }

    @Override
    public NotificationPermissionHandler get() {
        return providePrice(module, sourceProvider.get());
    }
}
