package app.inject;

import app.ui.navigation.ImageLoader;
import fl.d_2;
import fl.g_2;
import offerdata.OfferIconData;

/**
 * Holds no state; only the static provide below is used.
 */
public final class ProfileProvider
        implements d_2<ImageLoader>
{
    /**
     * The module's result goes through g_2.e before it is returned.
     */
    public static ImageLoader provide(AppModule module, OfferIconData iconData)
    {
        return g_2.e(module.provideOfferIconRenderer(iconData));
    }
}
