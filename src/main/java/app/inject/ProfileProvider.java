package app.inject;

import app.ui.navigation.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.offers.ui.OfferIconRendererImpl;

/**
 * Holds no state; only the static provide below is used.
 */
public final class ProfileProvider
{
    /**
     * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ImageLoader provide(AppModule module, OfferIconRendererImpl iconData)
    {
        return Preconditions.checkNotNullFromProvides(module.provideOfferIconRenderer(iconData));
    }
}
