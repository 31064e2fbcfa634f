package app.devsettings;

import android.content.SharedPreferences;

import javax.inject.Named;

import app.di.prefs.BrarevelOverviewStore;
import app.di.prefs.BrarevelOverviewStorePrefs;
import app.di.prefs.CsdOverviewPreferences;
import app.di.prefs.CsdUserTrialPreferences;
import app.di.prefs.CsdUserTrialStorage;
import app.di.prefs.FeatureFlagPreferences;
import app.di.prefs.ToggleStore;
import app.storage.DeveloperSettingsStorage;
import dagger.Module;
import dagger.Provides;

/**
 * TEMPORARY: what the developer settings screen needs from the app-level graph, with the names and
 * bodies of app.inject.AppModule's providers where it has them (the version tag and the Vault come from
 * app.di.contentful.ContentfulModule). They move to AppModule's place when it enters the build.
 */
@Module
public final class DevSettingsModule {

    private DevSettingsModule() {
    }

    /**
     * AppModule.provideDeveloperSettingsStorage; its DeveloperSettingsStorageImpl is
     * FeatureFlagPreferences, whose fallback dashboard id is the content version tag.
     */
    @Provides
    static DeveloperSettingsStorage provideDeveloperSettingsStorage(SharedPreferences sharedPreferences,
            @Named("versionTag") String dashboardId, CsdUserTrialStorage csdUserTrialStorage) {
        return new FeatureFlagPreferences(sharedPreferences, dashboardId, csdUserTrialStorage);
    }

    @Provides
    static CsdUserTrialStorage provideCsdUserTrialStorage(SharedPreferences sharedPreferences) {
        return new CsdUserTrialPreferences(sharedPreferences);
    }

    /** AppModule.provideSharedPrefsCsdOverviewStorage (its CsdOverviewStorage is CsdOverviewPreferences). */
    @Provides
    static ToggleStore provideSharedPrefsCsdOverviewStorage(SharedPreferences sharedPreferences) {
        return new CsdOverviewPreferences(sharedPreferences);
    }

    /** AppModule.provideShouldShowBrarevelOverview. */
    @Provides
    static BrarevelOverviewStore provideShouldShowBrarevelOverview(SharedPreferences sharedPreferences) {
        return new BrarevelOverviewStorePrefs(sharedPreferences);
    }
}
