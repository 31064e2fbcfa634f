package app.inject;

import app.di.prefs.PreviousOrderStore;
import app.store2.Clearable;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies one Clearable from AppModule.providePreviousOrderFlowClearable, built from
 * PreviousOrderStore.
 */
public final class ItemFactory implements d_2<Clearable> {
    private final AppModule module;

    private final a_2<PreviousOrderStore> sourceProvider;

    public ItemFactory(AppModule module, a_2<PreviousOrderStore> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ItemFactory create(AppModule module, a_2<PreviousOrderStore> sourceProvider) {
        return new ItemFactory(module, sourceProvider);
    }

    /**
     * Static form, taking the store directly.
     */
    public static Clearable provideItem(AppModule module, PreviousOrderStore source) {
        return g_2.e(module.providePreviousOrderFlowClearable(source));
    }

    @Override
    public Clearable get() {
        return provideItem(module, sourceProvider.get());
    }
}
