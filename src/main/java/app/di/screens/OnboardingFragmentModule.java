/*
 * Gives each injected OnboardingFragment a new OnboardingPagerAdapter bound to that fragment
 * instance. The fragment is available to inject because this module is installed in the fragment's
 * own subcomponent.
 */
package app.di.screens;

import dagger.Module;
import dagger.Provides;
import onboarding2.OnboardingFragment;
import onboarding2.OnboardingPagerAdapter;

/**
 * OnboardingFragment's own bindings: the pager adapter of its pages, made for that fragment.
 */
@Module
public abstract class OnboardingFragmentModule {

    @Provides
    static OnboardingPagerAdapter provideOnboardingPagerAdapter(OnboardingFragment fragment) {
        return new OnboardingPagerAdapter(fragment);
    }
}
