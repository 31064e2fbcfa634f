/*
 * Builds the settings screen's SettingsNavigation from the fragment's host activity each time it
 * is injected. The navigator is given the store page URL resource before anyone receives it.
 */
package app.di.screens;

import javax.inject.Named;

import analytics.CompositeAnalyticsTracker;
import app.resources2.StringProvider;
import dagger.Module;
import dagger.Provides;
import settingsdomain.SettingsNavigation;
import uk.co.brilevia.costa.costa.R;
import uk.co.brilevia.costa.costa.features.home.HomeActivity;
import uk.co.renmerex.settingsmodule.settings.SettingsFragment;

/**
 * The settings screen's navigation: HomeActivity's {@link SettingsNavigator}, built as
 * {@link ProfileScreenProvider} builds it, for the activity that hosts the fragment; the store
 * page's URL format is the navigator's selectedTab.
 */
@Module
public abstract class SettingsNavigationModule {

    @Provides
    static SettingsNavigation provideSettingsNavigation(SettingsFragment fragment, StringProvider stringProvider,
            CompositeAnalyticsTracker compositeAnalyticsTracker, @Named("applicationId") String applicationId) {
        // The cast requires the fragment to be hosted by HomeActivity; any other host throws
        // ClassCastException. requireActivity throws IllegalStateException while the fragment is
        // detached, so this binding can be resolved only once the fragment is attached.
        SettingsNavigator navigator = ProfileScreenProvider.provide((HomeActivity) fragment.requireActivity(),
                stringProvider, compositeAnalyticsTracker, applicationId);
        // This must run before the return, so no caller ever holds the navigator without the URL
        // resource set.
        StyleInjector.injectStyle(navigator, R.string.play_store_app_url);
        return navigator;
    }
}
