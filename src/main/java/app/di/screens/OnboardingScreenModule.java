/*
 * Adds two things to each OnboardingActivity's subcomponent: its navigator and a child injector
 * for OnboardingFragment. Because that injector is a child, the fragment sees the activity's
 * bindings as well as OnboardingFragmentModule's adapter.
 */
package app.di.screens;

import app.navigation2.DestinationRouter;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import onboarding2.OnboardingFragment;
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity;

/**
 * The onboarding screen's own bindings, in the injector of each OnboardingActivity: its navigator,
 * built for that activity by the tree's OnboardingProvider, and the injector of the
 * OnboardingFragment it hosts.
 */
@Module
public abstract class OnboardingScreenModule {

    /**
     * Unscoped, so each injection asks OnboardingProvider for a new navigator bound to the current
     * activity and the graph's DestinationRouter.
     */
    @Provides
    static onboarding2.OnboardingNavigator provideOnboardingNavigator(OnboardingActivity activity,
            DestinationRouter destinationRouter) {
        return OnboardingProvider.provide(activity, destinationRouter);
    }

    @ContributesAndroidInjector(modules = OnboardingFragmentModule.class)
    abstract OnboardingFragment contributeOnboardingFragment();
}
