package app.inject;

import app.voucher.VoucherRemover;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import offerdata.OfferHandlerData;
import javax.inject.Provider;

/**
 * Factory that builds a VoucherRemover from the module's provideOfferHandlerBinding, with
 * OfferHandlerData supplied by a Provider.
 */
public final class MetricsProvider
        implements Factory<VoucherRemover>
{
    private final AppModule component;
    private final Provider<OfferHandlerData> provider;

    public MetricsProvider(AppModule module, Provider<OfferHandlerData> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static MetricsProvider create(AppModule module, Provider<OfferHandlerData> provider) {
        return new MetricsProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the handler data; the module's result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static VoucherRemover provide(AppModule module, OfferHandlerData handlerData)
    {
        return Preconditions.checkNotNullFromProvides(module.provideOfferHandlerBinding(handlerData));
    }

    /**
     * Asks the Provider on every call; no remover is cached in this class.
     */
    @Override
    public VoucherRemover get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
