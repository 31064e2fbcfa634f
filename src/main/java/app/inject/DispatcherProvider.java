package app.inject;

import app.di.prefs.GpayDefaultPaymentStore;
import app.di.prefs.GpayDefaultStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds GooglePayDefaultSettings from the module's provideIsGooglePayDefault, with a
 * GpayDefaultStore supplied by a Provider.
 */
public final class DispatcherProvider implements Factory<GpayDefaultPaymentStore>
{
    private final AppModule component;
    private final Provider<GpayDefaultStore> provider;

    public DispatcherProvider(AppModule module, Provider<GpayDefaultStore> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static DispatcherProvider create(AppModule module, Provider<GpayDefaultStore> provider) {
        return new DispatcherProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the store; the module's result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static GpayDefaultPaymentStore provide(AppModule module, GpayDefaultStore store)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideIsGooglePayDefault(store));
    }

    /**
     * Asks the Provider for the store on every call; no settings object is cached.
     */
    @Override
    public GpayDefaultPaymentStore get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
