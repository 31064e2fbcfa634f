package app.inject;

import app.di.prefs.ShareRewardsPopupStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import storage.ShareRewardsPopup;
import javax.inject.Provider;

/**
 * Factory that builds a ShareRewardsPopup from the module's provideShareRewardsPopup, with a
 * ShareRewardsPopupStore supplied by a Provider.
 */
public final class ObserverProvider
        implements Factory<ShareRewardsPopup>
{
    private final AppModule component;
    private final Provider<ShareRewardsPopupStore> provider;

    public ObserverProvider(AppModule module, Provider<ShareRewardsPopupStore> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ObserverProvider create(AppModule module, Provider<ShareRewardsPopupStore> provider) {
        return new ObserverProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the store; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static ShareRewardsPopup provide(AppModule module, ShareRewardsPopupStore store)
    {
        return Preconditions.checkNotNullFromProvides(module.provideShareRewardsPopup(store));
    }

    /**
     * Asks the Provider for the store on every call; nothing is cached in this class.
     */
    @Override
    public ShareRewardsPopup get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
