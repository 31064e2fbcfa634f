package app.inject;

import app.di.prefs.AccountNotificationPermissionStorage;
import app.di.prefs.PushPermissionPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds an AccountNotificationPermissionStorage from the module's
 * provideAccountNotificationPermissionStorage, with PushPermissionPrefs supplied by a Provider.
 */
public final class GatewayProvider
        implements Factory<AccountNotificationPermissionStorage>
{
    private final AppModule component;
    private final Provider<PushPermissionPrefs> provider;

    public GatewayProvider(AppModule module, Provider<PushPermissionPrefs> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static GatewayProvider create(AppModule module, Provider<PushPermissionPrefs> provider) {
        return new GatewayProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the prefs; the module's result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AccountNotificationPermissionStorage provide(AppModule module, PushPermissionPrefs prefs)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideAccountNotificationPermissionStorage(prefs));
    }

    /**
     * Asks the Provider for the prefs on every call; nothing is cached in this class.
     */
    @Override
    public AccountNotificationPermissionStorage get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
