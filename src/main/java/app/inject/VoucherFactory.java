package app.inject;

import app.di.prefs.PreviousOrderStore;
import app.di.providers.PreviousOrderFlowStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PreviousOrderFlowStorage from AppModule.providePreviousOrderFlow, built from
 * PreviousOrderStore.
 */
public final class VoucherFactory implements Factory<PreviousOrderFlowStorage> {
    private final AppModule module;

    private final Provider<PreviousOrderStore> sourceProvider;

    public VoucherFactory(AppModule module, Provider<PreviousOrderStore> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static VoucherFactory create(AppModule module,
            Provider<PreviousOrderStore> sourceProvider) {
        return new VoucherFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the store directly.
     */
    public static PreviousOrderFlowStorage provideVoucher(AppModule module,
            PreviousOrderStore source) {
        return Preconditions.checkNotNullFromProvides(module.providePreviousOrderFlow(source));
    }

    @Override
    public PreviousOrderFlowStorage get() {
        return provideVoucher(module, sourceProvider.get());
    }
}
