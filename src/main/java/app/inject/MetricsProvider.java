package app.inject;

import app.voucher.VoucherRemover;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.offers.ui.OfferHandlerImpl;
import javax.inject.Provider;

/**
 * Factory that builds a VoucherRemover from the module's provideOfferHandlerBinding, with
 * OfferHandlerData supplied by a Provider.
 */
public final class MetricsProvider
        implements Factory<VoucherRemover>
{
    private final AppModule component;
    private final Provider<OfferHandlerImpl> provider;

    public MetricsProvider(AppModule module, Provider<OfferHandlerImpl> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static MetricsProvider create(AppModule module, Provider<OfferHandlerImpl> provider) {
        return new MetricsProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the handler data; the module's result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static VoucherRemover provide(AppModule module, OfferHandlerImpl handlerData)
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
