package app.inject;

import notification.di.NotificationsPreferenceManager;
import notification.landing.ActionStateListener;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds an ActionStateListener from the module's
 * provideNotificationsPreferenceManager, with a NotificationsPreferenceManager supplied by an a_2.
 */
public final class ValidatorProvider
        implements d_2<ActionStateListener>
{
    private final AppModule component;
    private final a_2<NotificationsPreferenceManager> provider;

    public ValidatorProvider(AppModule module, a_2<NotificationsPreferenceManager> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ValidatorProvider create(AppModule module, a_2<NotificationsPreferenceManager> provider) {
        return new ValidatorProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the preference manager; the module's result is
     * passed through g_2.e before it is returned.
     */
    public static ActionStateListener provide(AppModule module, NotificationsPreferenceManager preferenceManager)
    {
        return g_2.e(module
                .provideNotificationsPreferenceManager(preferenceManager));
    }

    /**
     * Asks the a_2 for the manager on every call; neither the input nor the listener is cached.
     */
    @Override
    public ActionStateListener get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
