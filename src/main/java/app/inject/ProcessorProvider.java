package app.inject;

import app.di3.AsyncStringSource;
import app.offers.CardNumberProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds an AsyncStringSource from the module's provideGetQRCodeContent, with a
 * CardNumberProvider supplied by a Provider.
 */
public final class ProcessorProvider implements Factory<AsyncStringSource>
{
    private final AppModule component;
    private final Provider<CardNumberProvider> provider;

    public ProcessorProvider(AppModule module, Provider<CardNumberProvider> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ProcessorProvider create(AppModule module, Provider<CardNumberProvider> provider) {
        return new ProcessorProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the card number provider; the module's result goes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static AsyncStringSource provide(AppModule module, CardNumberProvider cardNumberProvider)
    {
        return Preconditions.checkNotNullFromProvides(module.provideGetQRCodeContent(cardNumberProvider));
    }

    /**
     * Asks the Provider on every call; no source is cached here.
     */
    @Override
    public AsyncStringSource get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
