/*
 * Each get() fetches PreviousOrderFlowPreferences through the held provider and calls the module
 * again, keeping no built storage on the factory.
 */
package app.inject;

import app.di.prefs.PreviousOrderFlowPreferences;
import app.di.providers.PreviousOrderFlowStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PreviousOrderFlowStorage from AppModule.providePreviousOrderFlow, built from
 * PreviousOrderFlowPreferences.
 */
public final class VoucherFactory implements Factory<PreviousOrderFlowStorage> {
    private final AppModule module;

    /**
     * ItemFactory takes the same prefs type but passes it to
     * AppModule.providePreviousOrderFlowClearable instead.
     */
    private final Provider<PreviousOrderFlowPreferences> sourceProvider;

    public VoucherFactory(AppModule module, Provider<PreviousOrderFlowPreferences> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static VoucherFactory create(AppModule module,
            Provider<PreviousOrderFlowPreferences> sourceProvider) {
        return new VoucherFactory(module, sourceProvider);
    }

    /**
     * Static, so a caller with the prefs already resolved can skip the provider; a null module
     * result throws NullPointerException.
     */
    public static PreviousOrderFlowStorage provideVoucher(AppModule module,
            PreviousOrderFlowPreferences source) {
        return Preconditions.checkNotNullFromProvides(module.providePreviousOrderFlow(source));
    }

    @Override
    public PreviousOrderFlowStorage get() {
        return provideVoucher(module, sourceProvider.get());
    }
}
