package app.inject;

import app.di.prefs.GooglePayDefaultSettings;
import app.di.prefs.GpayDefaultStore;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds GooglePayDefaultSettings from the module's provideIsGooglePayDefault, with a
 * GpayDefaultStore supplied by an a_2.
 */
public final class DispatcherProvider implements d_2<GooglePayDefaultSettings>
{
    private final AppModule component;
    private final a_2<GpayDefaultStore> provider;

    public DispatcherProvider(AppModule module, a_2<GpayDefaultStore> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static DispatcherProvider create(AppModule module, a_2<GpayDefaultStore> provider) {
        return new DispatcherProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the store; the module's result goes through g_2.e
     * before it is returned.
     */
    public static GooglePayDefaultSettings provide(AppModule module, GpayDefaultStore store)
    {
        return g_2.e(module
                .provideIsGooglePayDefault(store));
    }

    /**
     * Asks the a_2 for the store on every call; no settings object is cached.
     */
    @Override
    public GooglePayDefaultSettings get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
