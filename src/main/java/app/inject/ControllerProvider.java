package app.inject;

import app.refresh.DeveloperSettingsCheck;
import app.usecase.IsSelectedCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds an IsSelectedCheck from the module's provideIsDigitalTransformationEnabled,
 * with a DeveloperSettingsCheck supplied by a Provider.
 */
public final class ControllerProvider
        implements Factory<IsSelectedCheck>
{
    private final AppModule component;
    private final Provider<DeveloperSettingsCheck> provider;

    public ControllerProvider(AppModule module, Provider<DeveloperSettingsCheck> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ControllerProvider create(AppModule module, Provider<DeveloperSettingsCheck> provider) {
        return new ControllerProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the settings check; the module's result goes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static IsSelectedCheck provide(AppModule module, DeveloperSettingsCheck settingsCheck)
    {
        return Preconditions.checkNotNullFromProvides(module.provideIsDigitalTransformationEnabled(settingsCheck));
    }

    /**
     * Asks the Provider on every call, so no check instance is kept here.
     */
    @Override
    public IsSelectedCheck get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
