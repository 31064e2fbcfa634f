/*
 * Supplies the preference-backed stores the developer settings screen injects, each built directly
 * on the SharedPreferences the graph binds. FeatureFlagPreferences also takes the string qualified
 * @Named("versionTag") and the Csd user-trial storage, so the graph must provide both. All
 * providers are static and unscoped, so every injection site gets a new wrapper object.
 */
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
 * What the developer settings screen needs that no module of the tree provides: constructor providers of
 * the stores app.inject.AppModule binds (the version tag and the Vault come from
 * app.di.contentful.ContentfulModule).
 */
@Module
public final class DevSettingsModule {

    /**
     * The constructor is private because Dagger calls only the static provider methods, so the
     * module is never instantiated.
     */
    private DevSettingsModule() {
    }

    /**
     * AppModule.provideDeveloperSettingsStorage; its DeveloperSettingsStorageImpl is
     * FeatureFlagPreferences, whose fallback dashboard id is the content version tag.
     */
    @Provides
    static FeatureFlagPreferences provideFeatureFlagPreferences(SharedPreferences sharedPreferences,
            @Named("versionTag") String dashboardId, CsdUserTrialStorage csdUserTrialStorage) {
        // dashboardId is the value bound under @Named("versionTag"). If no module binds that
        // qualifier with exactly this name, the build fails with a missing binding.
        return new FeatureFlagPreferences(sharedPreferences, dashboardId, csdUserTrialStorage);
    }

    @Provides
    static CsdUserTrialPreferences provideCsdUserTrialPreferences(SharedPreferences sharedPreferences) {
        return new CsdUserTrialPreferences(sharedPreferences);
    }

    /** AppModule.provideSharedPrefsCsdOverviewStorage (its CsdOverviewStorage is CsdOverviewPreferences). */
    @Provides
    static CsdOverviewPreferences provideCsdOverviewPreferences(SharedPreferences sharedPreferences) {
        return new CsdOverviewPreferences(sharedPreferences);
    }

    /** AppModule.provideShouldShowBrarevelOverview. */
    @Provides
    static BrarevelOverviewStorePrefs provideBrarevelOverviewStorePrefs(SharedPreferences sharedPreferences) {
        return new BrarevelOverviewStorePrefs(sharedPreferences);
    }
}
