package app.inject;

import app.di3.AsyncStringSource;
import app.offers.CardNumberProvider;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds an AsyncStringSource from the module's provideGetQRCodeContent, with a
 * CardNumberProvider supplied by an a_2.
 */
public final class ProcessorProvider implements d_2<AsyncStringSource>
{
    private final AppModule component;
    private final a_2<CardNumberProvider> provider;

    public ProcessorProvider(AppModule module, a_2<CardNumberProvider> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ProcessorProvider create(AppModule module, a_2<CardNumberProvider> provider) {
        return new ProcessorProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the card number provider; the module's result goes
     * through g_2.e.
     */
    public static AsyncStringSource provide(AppModule module, CardNumberProvider cardNumberProvider)
    {
        return g_2.e(module.provideGetQRCodeContent(cardNumberProvider));
    }

    /**
     * Asks the a_2 on every call; no source is cached here.
     */
    @Override
    public AsyncStringSource get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
