/*
 * Provides a Notifier to Dagger by passing the NotificationSource from the held provider to
 * AppModule.provideRecentStoreCache each time get() runs.
 */
package app.inject;

import app.notifier.NotificationSource;
import app.notifier.Notifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotifierFactory implements Factory<Notifier> {
    private final AppModule module;

    private final Provider<NotificationSource> sourceProvider;

    public NotifierFactory(AppModule module, Provider<NotificationSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static NotifierFactory create(AppModule module,
            Provider<NotificationSource> sourceProvider) {
        return new NotifierFactory(module, sourceProvider);
    }

    public static Notifier provideNotifier(AppModule module, NotificationSource source) {
        // The module's Notifier is returned as is once it is confirmed non-null; a null result
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRecentStoreCache(source));
    }

    @Override
    public Notifier get() {
        // There is no caching in this class.
        return provideNotifier(module, sourceProvider.get());
    }
}
