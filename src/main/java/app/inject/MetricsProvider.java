package app.inject;

import app.voucher.VoucherRemover;
import fl.d_2;
import fl.g_2;
import offerdata.OfferHandlerData;
import vm.a_2;

/**
 * Factory that builds a VoucherRemover from the module's provideOfferHandlerBinding, with
 * OfferHandlerData supplied by an a_2.
 */
public final class MetricsProvider
        implements d_2<VoucherRemover>
{
    private final AppModule component;
    private final a_2<OfferHandlerData> provider;

    public MetricsProvider(AppModule module, a_2<OfferHandlerData> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static MetricsProvider create(AppModule module, a_2<OfferHandlerData> provider) {
        return new MetricsProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the handler data; the module's result goes through
     * g_2.e.
     */
    public static VoucherRemover provide(AppModule module, OfferHandlerData handlerData)
    {
        return g_2.e(module.provideOfferHandlerBinding(handlerData));
    }

    /**
     * Asks the a_2 on every call; no remover is cached in this class.
     */
    @Override
    public VoucherRemover get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
