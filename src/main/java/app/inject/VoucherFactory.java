package app.inject;

import app.di.prefs.PreviousOrderStore;
import app.di.providers.PreviousOrderFlowStorage;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies PreviousOrderFlowStorage from AppModule.providePreviousOrderFlow, built from
 * PreviousOrderStore.
 */
public final class VoucherFactory implements d_2<PreviousOrderFlowStorage> {
    private final AppModule module;

    private final a_2<PreviousOrderStore> sourceProvider;

    public VoucherFactory(AppModule module, a_2<PreviousOrderStore> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static VoucherFactory create(AppModule module,
            a_2<PreviousOrderStore> sourceProvider) {
        return new VoucherFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the store directly.
     */
    public static PreviousOrderFlowStorage provideVoucher(AppModule module,
            PreviousOrderStore source) {
        return g_2.e(module.providePreviousOrderFlow(source));
    }

    @Override
    public PreviousOrderFlowStorage get() {
        return provideVoucher(module, sourceProvider.get());
    }
}
