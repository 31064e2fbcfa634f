package app.inject;

import app.di.prefs.DeleteAccountPageStorePrefs;
import app.store2.Clearable;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds a Clearable from the module's provideShowDeleteAccountPageClearable, with
 * DeleteAccountPageStorePrefs supplied by an a_2.
 */
public final class ConfigProvider implements d_2<Clearable>
{
    private final AppModule component;
    private final a_2<DeleteAccountPageStorePrefs> provider;

    public ConfigProvider(AppModule module, a_2<DeleteAccountPageStorePrefs> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ConfigProvider create(AppModule module, a_2<DeleteAccountPageStorePrefs> provider) {
        return new ConfigProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the prefs; the module's result goes through g_2.e
     * before it is returned.
     */
    public static Clearable provide(AppModule module, DeleteAccountPageStorePrefs prefs)
    {
        return g_2.e(module
                .provideShowDeleteAccountPageClearable(prefs));
    }

    /**
     * Asks the a_2 for the prefs on every call; nothing is cached here.
     */
    @Override
    public Clearable get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
