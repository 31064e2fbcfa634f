package app.inject;

import appsettings.IsDevSettingsButtonEnabledUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import settingsdata.DevSettingsButtonRepository;
import javax.inject.Provider;

/**
 * Factory that builds an IsDevSettingsButtonEnabledUseCase from the module, with a
 * DevSettingsButtonRepository supplied by a Provider.
 */
public final class StoreProvider
        implements Factory<IsDevSettingsButtonEnabledUseCase>
{
    private final AppModule component;
    private final Provider<DevSettingsButtonRepository> provider;

    public StoreProvider(AppModule module, Provider<DevSettingsButtonRepository> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static StoreProvider create(AppModule module, Provider<DevSettingsButtonRepository> provider) {
        return new StoreProvider(module, provider);
    }

    /**
     * Static form for callers that already have the repository; the module's result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static IsDevSettingsButtonEnabledUseCase provide(AppModule module, DevSettingsButtonRepository repository)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideIsDevSettingsButtonEnabledUseCase(repository));
    }

    /**
     * Asks the Provider again on each call; neither the repository nor the result is cached here.
     */
    @Override
    public IsDevSettingsButtonEnabledUseCase get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
