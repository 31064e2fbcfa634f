package app.inject;

import app.refresh.DeveloperSettingsCheck;
import app.usecase.IsSelectedCheck;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Factory that builds an IsSelectedCheck from the module's provideIsDigitalTransformationEnabled,
 * with a DeveloperSettingsCheck supplied by an a_2.
 */
public final class ControllerProvider
        implements d_2<IsSelectedCheck>
{
    private final AppModule component;
    private final a_2<DeveloperSettingsCheck> provider;

    public ControllerProvider(AppModule module, a_2<DeveloperSettingsCheck> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ControllerProvider create(AppModule module, a_2<DeveloperSettingsCheck> provider) {
        return new ControllerProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the settings check; the module's result goes
     * through g_2.e before it is returned.
     */
    public static IsSelectedCheck provide(AppModule module, DeveloperSettingsCheck settingsCheck)
    {
        return g_2.e(module.provideIsDigitalTransformationEnabled(settingsCheck));
    }

    /**
     * Asks the a_2 on every call, so no check instance is kept here.
     */
    @Override
    public IsSelectedCheck get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
