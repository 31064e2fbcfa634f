package app.inject;

import app.voucher.VoucherRedeemer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.offers.ui.OfferActionImpl;
import javax.inject.Provider;

/**
 * Factory that builds a VoucherRedeemer from the module's provideOfferActionBinding, with
 * OfferActionData supplied by a Provider.
 */
public final class NotifierProvider
        implements Factory<VoucherRedeemer>
{
    private final AppModule component;
    private final Provider<OfferActionImpl> provider;

    public NotifierProvider(AppModule module, Provider<OfferActionImpl> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static NotifierProvider create(AppModule module, Provider<OfferActionImpl> provider) {
        return new NotifierProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the action data; the module's result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static VoucherRedeemer provide(AppModule module, OfferActionImpl actionData)
    {
        return Preconditions.checkNotNullFromProvides(module.provideOfferActionBinding(actionData));
    }

    /**
     * Asks the Provider on every call; nothing is cached in this class.
     */
    @Override
    public VoucherRedeemer get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
