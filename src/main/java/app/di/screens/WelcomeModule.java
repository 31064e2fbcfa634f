/*
 * Binds WelcomeActions for each WelcomeActivity's subcomponent by handing that activity to
 * WelcomeProvider. The binding is unscoped, so each injection gets a new instance.
 */
package app.di.screens;

import dagger.Module;
import dagger.Provides;
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity;
import welcomeflow.WelcomeActions;

/**
 * The welcome screen's own bindings (its injector's module): where its actions lead, through
 * {@link WelcomeProvider}.
 */
@Module
public abstract class WelcomeModule {

    @Provides
    static WelcomeActions provideWelcomeActions(WelcomeActivity activity) {
        return WelcomeProvider.provide(activity);
    }
}
