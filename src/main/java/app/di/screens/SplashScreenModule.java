/*
 * Gives each SplashActivity's subcomponent a DestinationNavigator built by SplashProvider for that
 * activity. The binding is unscoped, so each injection gets a new navigator.
 */
package app.di.screens;

import app.splash.DestinationNavigator;
import dagger.Module;
import dagger.Provides;
import uk.co.renmerex.welcomemodule.splash.SplashActivity;

/**
 * The splash screen's own bindings, in the injector of each SplashActivity: its navigator, built
 * for that activity by the tree's SplashProvider.
 */
@Module
public abstract class SplashScreenModule {

    @Provides
    static DestinationNavigator provideSplashNavigator(SplashActivity activity) {
        return SplashProvider.provide(activity);
    }
}
