/*
 * Provides two landing-screen dependencies: the navigation-intent factory, built through
 * CountFactory from a string resource id, and a ColorResolver bound to the injected Context. Both
 * are unscoped, so each injection builds a new one.
 */
package app.di.notification;

import android.content.Context;

import app.converter.DeepLinkResolver;
import app.mapping2.DeepLinkResolverImpl;
import counter.CountFactory;
import counter.NavigationIntentFactory;
import dagger.Module;
import dagger.Provides;
import notification.NotificationIntents;
import ui.color.ColorResolver;
import uk.co.brilevia.costa.costa.R;

/**
 * The bindings the notification landing screen reaches beside app.inject.AppModule's. The tree gives
 * NavigationIntentFactory's Dagger factory (counter.CountFactory, over the store page the wallet scan
 * falls back to) and no provider of ColorResolver: both are given here.
 */
@Module
public abstract class NotificationLandingModule {

    @Provides
    static NavigationIntentFactory provideNavigationIntentFactory() {
        // The resource id is passed, not the resolved string, so the text lookup happens inside
        // the factory.
        return CountFactory.provide(R.string.play_store_app_url);
    }

    @Provides
    static ColorResolver provideColorResolver(Context context) {
        // The resolver reads colours through the Context it is given, which comes from the graph's
        // Context binding.
        return new ColorResolver(context);
    }
}
