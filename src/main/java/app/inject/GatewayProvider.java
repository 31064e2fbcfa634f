package app.inject;

import app.di.prefs.AccountNotificationPermissionStorage;
import app.di.prefs.PushPermissionPrefs;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds an AccountNotificationPermissionStorage from the module's
 * provideAccountNotificationPermissionStorage, with PushPermissionPrefs supplied by an a_2.
 */
public final class GatewayProvider
        implements d_2<AccountNotificationPermissionStorage>
{
    private final AppModule component;
    private final a_2<PushPermissionPrefs> provider;

    public GatewayProvider(AppModule module, a_2<PushPermissionPrefs> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static GatewayProvider create(AppModule module, a_2<PushPermissionPrefs> provider) {
        return new GatewayProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the prefs; the module's result is passed through
     * g_2.e before it is returned.
     */
    public static AccountNotificationPermissionStorage provide(AppModule module, PushPermissionPrefs prefs)
    {
        return g_2.e(module
                .provideAccountNotificationPermissionStorage(prefs));
    }

    /**
     * Asks the a_2 for the prefs on every call; nothing is cached in this class.
     */
    @Override
    public AccountNotificationPermissionStorage get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
