package app.inject;

import app.notification.di.NotificationsPreferenceManagerImpl;
import notification.landing.ActionStateListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds an ActionStateListener from the module's
 * provideNotificationsPreferenceManager, with a NotificationsPreferenceManager supplied by a Provider.
 */
public final class ValidatorProvider
        implements Factory<ActionStateListener>
{
    private final AppModule component;
    private final Provider<NotificationsPreferenceManagerImpl> provider;

    public ValidatorProvider(AppModule module, Provider<NotificationsPreferenceManagerImpl> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ValidatorProvider create(AppModule module, Provider<NotificationsPreferenceManagerImpl> provider) {
        return new ValidatorProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the preference manager; the module's result is
     * passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ActionStateListener provide(AppModule module, NotificationsPreferenceManagerImpl preferenceManager)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideNotificationsPreferenceManager(preferenceManager));
    }

    /**
     * Asks the Provider for the manager on every call; neither the input nor the listener is cached.
     */
    @Override
    public ActionStateListener get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
