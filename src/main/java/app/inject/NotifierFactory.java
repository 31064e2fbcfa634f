package app.inject;

import app.notifier.NotificationSource;
import app.notifier.Notifier;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies Notifier from AppModule.provideRecentStoreCache, built from NotificationSource.
 */
public final class NotifierFactory implements d_2<Notifier> {
    private final AppModule module;

    private final a_2<NotificationSource> sourceProvider;

    public NotifierFactory(AppModule module, a_2<NotificationSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static NotifierFactory create(AppModule module,
            a_2<NotificationSource> sourceProvider) {
        return new NotifierFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the notification source directly.
     */
    public static Notifier provideNotifier(AppModule module, NotificationSource source) {
        return g_2.e(module.provideRecentStoreCache(source));
    }

    @Override
    public Notifier get() {
        return provideNotifier(module, sourceProvider.get());
    }
}
