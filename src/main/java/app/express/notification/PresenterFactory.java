/*
 * Dagger factory producing NotificationStream objects: each get() call pulls a NotificationHandler
 * from the injected provider and hands it to provideInstance, which constructs a new stream, so no
 * instance is cached here. create() only wraps the provider in a new factory.
 */
package app.express.notification;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.notification2.NotificationHandler;

public final class PresenterFactory implements Factory<NotificationStream> {
    private final Provider<NotificationHandler> handlerProvider;

    public PresenterFactory(Provider<NotificationHandler> provider) {
        this.handlerProvider = provider;
    }

    @Override
    public NotificationStream get() {
        return provideInstance(this.handlerProvider.get());
    }

    public static PresenterFactory create(Provider<NotificationHandler> provider) {
        return new PresenterFactory(provider);
    }

    public static NotificationStream provideInstance(NotificationHandler notificationHandler) {
        return new NotificationStream(notificationHandler);
    }
}
