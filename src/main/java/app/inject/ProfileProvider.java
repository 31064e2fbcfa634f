package app.inject;

import app.ui.navigation.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import offerdata.OfferIconData;

/**
 * Holds no state; only the static provide below is used.
 */
public final class ProfileProvider
        implements Factory<ImageLoader>
{
    /**
     * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ImageLoader provide(AppModule module, OfferIconData iconData)
    {
        return Preconditions.checkNotNullFromProvides(module.provideOfferIconRenderer(iconData));
    }
}
