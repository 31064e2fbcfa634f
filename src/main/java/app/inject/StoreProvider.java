package app.inject;

import appsettings.IsDevSettingsButtonEnabledUseCase;
import fl.d_2;
import fl.g_2;
import settingsdata.DevSettingsButtonRepository;
import vm.a_2;

/**
 * Factory that builds an IsDevSettingsButtonEnabledUseCase from the module, with a
 * DevSettingsButtonRepository supplied by an a_2.
 */
public final class StoreProvider
        implements d_2<IsDevSettingsButtonEnabledUseCase>
{
    private final AppModule component;
    private final a_2<DevSettingsButtonRepository> provider;

    public StoreProvider(AppModule module, a_2<DevSettingsButtonRepository> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static StoreProvider create(AppModule module, a_2<DevSettingsButtonRepository> provider) {
        return new StoreProvider(module, provider);
    }

    /**
     * Static form for callers that already have the repository; the module's result goes through
     * g_2.e before it is returned.
     */
    public static IsDevSettingsButtonEnabledUseCase provide(AppModule module, DevSettingsButtonRepository repository)
    {
        return g_2.e(module
                .provideIsDevSettingsButtonEnabledUseCase(repository));
    }

    /**
     * Asks the a_2 again on each call; neither the repository nor the result is cached here.
     */
    @Override
    public IsDevSettingsButtonEnabledUseCase get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
