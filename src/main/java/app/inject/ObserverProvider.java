package app.inject;

import app.di.prefs.ShareRewardsPopupStore;
import fl.d_2;
import fl.g_2;
import storage.ShareRewardsPopup;
import vm.a_2;

/**
 * Factory that builds a ShareRewardsPopup from the module's provideShareRewardsPopup, with a
 * ShareRewardsPopupStore supplied by an a_2.
 */
public final class ObserverProvider
        implements d_2<ShareRewardsPopup>
{
    private final AppModule component;
    private final a_2<ShareRewardsPopupStore> provider;

    public ObserverProvider(AppModule module, a_2<ShareRewardsPopupStore> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ObserverProvider create(AppModule module, a_2<ShareRewardsPopupStore> provider) {
        return new ObserverProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the store; the module's result goes through g_2.e.
     */
    public static ShareRewardsPopup provide(AppModule module, ShareRewardsPopupStore store)
    {
        return g_2.e(module.provideShareRewardsPopup(store));
    }

    /**
     * Asks the a_2 for the store on every call; nothing is cached in this class.
     */
    @Override
    public ShareRewardsPopup get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
