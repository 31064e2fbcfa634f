package app.inject;

import app.di.prefs.DeleteAccountPageStorePrefs;
import app.store2.Clearable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds a Clearable from the module's provideShowDeleteAccountPageClearable, with
 * DeleteAccountPageStorePrefs supplied by a Provider.
 */
public final class ConfigProvider implements Factory<Clearable>
{
    private final AppModule component;
    private final Provider<DeleteAccountPageStorePrefs> provider;

    public ConfigProvider(AppModule module, Provider<DeleteAccountPageStorePrefs> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ConfigProvider create(AppModule module, Provider<DeleteAccountPageStorePrefs> provider) {
        return new ConfigProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the prefs; the module's result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static Clearable provide(AppModule module, DeleteAccountPageStorePrefs prefs)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideShowDeleteAccountPageClearable(prefs));
    }

    /**
     * Asks the Provider for the prefs on every call; nothing is cached here.
     */
    @Override
    public Clearable get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
