/*
 * Static helper that gets NotificationIntents from the module's
 * provideNotificationRouteIntentFactory for a given NavigationIntentFactory, rejecting a null
 * result.
 */
package app.inject;

import counter.NavigationIntentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notification.NotificationIntents;

public final class AccountProvider {
    public static NotificationIntents create(AppModule module, NavigationIntentFactory intentFactory) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationRouteIntentFactory(intentFactory));
    }
}
