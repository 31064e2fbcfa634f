package app.inject;

import app.di.prefs.ShareRewardsPopupPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import storage.ShareRewardsPopupStorage;
import javax.inject.Provider;

/**
 * Factory that builds a ShareRewardsPopup from the module's provideShareRewardsPopup, with a
 * ShareRewardsPopupStore supplied by a Provider.
 */
public final class ObserverProvider
        implements Factory<ShareRewardsPopupStorage>
{
    private final AppModule component;
    private final Provider<ShareRewardsPopupPreferences> provider;

    public ObserverProvider(AppModule module, Provider<ShareRewardsPopupPreferences> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ObserverProvider create(AppModule module, Provider<ShareRewardsPopupPreferences> provider) {
        return new ObserverProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the store; the module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static ShareRewardsPopupStorage provide(AppModule module, ShareRewardsPopupPreferences store)
    {
        return Preconditions.checkNotNullFromProvides(module.provideShareRewardsPopup(store));
    }

    /**
     * Asks the Provider for the store on every call; nothing is cached in this class.
     */
    @Override
    public ShareRewardsPopupStorage get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
