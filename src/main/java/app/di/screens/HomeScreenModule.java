/*
 * Supplies the tab icon animation factory for the rewards tab. The provider is unscoped, so every
 * injection builds a new factory over a new RewardIconResolver.
 */
package app.di.screens;

import app.rewards2.RewardIconResolver;
import app.ui.navigation.TabIconAnimationFactory;
import dagger.Module;
import dagger.Provides;

/**
 * HomeActivity's own bindings: the rewards tab's icon animation.
 */
@Module
public abstract class HomeScreenModule {

    @Provides
    static TabIconAnimationFactory provideTabIconAnimationFactory() {
        return new TabIconAnimationFactory(new RewardIconResolver());
    }
}
