package app.di.dashboard;

import javax.inject.Named;

import app.brarevel.ClickAndServeEnabled;
import app.resources6.Settings2;
import app.storage.DeveloperSettingsStorage;
import app.usecase.IsEnabledCheck;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

/**
 * The in-flight order rules' feature flag (in AppComponent): AppModule's
 * {@code isClickAndServePhase2Enabled} (same name and body) and the check its users take
 * ({@link ClickAndServeEnabled}: the build's flag, else the developer settings' switch).
 */
@Module
public abstract class OrderBannerModule {

    @Provides
    @Named("isClickAndServePhase2Enabled")
    static boolean isClickAndServePhase2Enabled() {
        return Settings2.CLICK_AND_SERVE_PHASE_2_ENABLED;
    }

    @Provides
    static IsEnabledCheck provideIsClickAndServePhase2EnabledUseCase(Lazy<DeveloperSettingsStorage> developerSettingsStorage,
            @Named("isClickAndServePhase2Enabled") boolean isClickAndServePhase2Enabled) {
        return new ClickAndServeEnabled(developerSettingsStorage, isClickAndServePhase2Enabled);
    }
}
