package app.inject;

import counter.NavigationIntentFactory;
import fl.d_2;
import fl.g_2;
import notification.NotificationIntents;

/**
 * Holds no state and no instance method; only the static create below is used.
 */
public final class AccountProvider implements d_2<NotificationIntents> {
    /**
     * Unlike the other create methods, this returns the built NotificationIntents itself rather
     * than a provider instance.
     */
    public static NotificationIntents create(AppModule module, NavigationIntentFactory intentFactory) {
        return g_2.e(module.provideNotificationRouteIntentFactory(intentFactory));
    }
}
