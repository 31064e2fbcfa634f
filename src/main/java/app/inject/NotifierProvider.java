package app.inject;

import app.voucher.VoucherRedeemer;
import fl.d_2;
import fl.g_2;
import offerdata.OfferActionData;
import vm.a_2;

/**
 * Factory that builds a VoucherRedeemer from the module's provideOfferActionBinding, with
 * OfferActionData supplied by an a_2.
 */
public final class NotifierProvider
        implements d_2<VoucherRedeemer>
{
    private final AppModule component;
    private final a_2<OfferActionData> provider;

    public NotifierProvider(AppModule module, a_2<OfferActionData> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static NotifierProvider create(AppModule module, a_2<OfferActionData> provider) {
        return new NotifierProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the action data; the module's result goes through
     * g_2.e.
     */
    public static VoucherRedeemer provide(AppModule module, OfferActionData actionData)
    {
        return g_2.e(module.provideOfferActionBinding(actionData));
    }

    /**
     * Asks the a_2 on every call; nothing is cached in this class.
     */
    @Override
    public VoucherRedeemer get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
