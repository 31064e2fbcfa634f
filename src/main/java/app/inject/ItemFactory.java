/*
 * Each get() resolves a PreviousOrderFlowPreferences through the held provider and calls the
 * module again. Nothing is cached, so any sharing of the returned Clearable is up to the module or
 * the provider.
 */
package app.inject;

import app.di.prefs.PreviousOrderFlowPreferences;
import app.store2.Clearable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies one Clearable from AppModule.providePreviousOrderFlowClearable, built from
 * PreviousOrderFlowPreferences.
 */
public final class ItemFactory implements Factory<Clearable> {
    private final AppModule module;

    /**
     * VoucherFactory uses the same prefs type, feeding it to AppModule.providePreviousOrderFlow.
     */
    private final Provider<PreviousOrderFlowPreferences> sourceProvider;

    public ItemFactory(AppModule module, Provider<PreviousOrderFlowPreferences> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ItemFactory create(AppModule module, Provider<PreviousOrderFlowPreferences> sourceProvider) {
        return new ItemFactory(module, sourceProvider);
    }

    public static Clearable provideItem(AppModule module, PreviousOrderFlowPreferences source) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePreviousOrderFlowClearable(source));
    }

    @Override
    public Clearable get() {
        return provideItem(module, sourceProvider.get());
    }
}
