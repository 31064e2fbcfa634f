/*
 * A Dagger module with one provider, which combines the named boolean with a lazily obtained
 * developer settings storage into the check exposed as IsEnabledCheck.
 */
package app.di.dashboard;

import javax.inject.Named;

import app.brarevel.ClickAndServeEnabled;
import app.storage.DeveloperSettingsStorage;
import app.usecase.IsEnabledCheck;
import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

/**
 * The check the in-flight order rules take over AppModule's {@code isClickAndServePhase2Enabled} flag
 * ({@link ClickAndServeEnabled}: the build's flag, else the developer settings' switch).
 */
@Module
public abstract class OrderBannerModule {

    @Provides
    static IsEnabledCheck provideIsClickAndServePhase2EnabledUseCase(Lazy<DeveloperSettingsStorage> developerSettingsStorage,
            @Named("isClickAndServePhase2Enabled") boolean isClickAndServePhase2Enabled) {
        // Lazy means the DeveloperSettingsStorage is created only if and when the check calls
        // get() on it, so providing the check does not build the storage.
        return new ClickAndServeEnabled(developerSettingsStorage, isClickAndServePhase2Enabled);
    }
}
