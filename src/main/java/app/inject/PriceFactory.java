package app.inject;

import app.notification.permission.NotificationPermissionHandler;
import app.notification.permission.RequestNotificationsPermissionHandler;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies NotificationPermissionHandler from AppModule.provideManager, built from
 * RequestNotificationsPermissionHandler.
 */
public final class PriceFactory implements d_2<NotificationPermissionHandler> {
    private final AppModule module;

    private final a_2<RequestNotificationsPermissionHandler> sourceProvider;

    public PriceFactory(AppModule module,
            a_2<RequestNotificationsPermissionHandler> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static PriceFactory create(AppModule module,
            a_2<RequestNotificationsPermissionHandler> sourceProvider) {
        return new PriceFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the request handler directly.
     */
    public static NotificationPermissionHandler providePrice(AppModule module,
            RequestNotificationsPermissionHandler source) {
        return g_2.e(module.provideManager(source));
    }

    @Override
    public NotificationPermissionHandler get() {
        return providePrice(module, sourceProvider.get());
    }
}
