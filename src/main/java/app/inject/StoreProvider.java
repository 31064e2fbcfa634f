package app.inject;

import usecase.IsDevSettingsButtonEnabledUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.devsettings.impl.IsDevSettingsButtonEnabledUseCaseImpl;
import javax.inject.Provider;

/**
 * Factory that builds an IsDevSettingsButtonEnabledUseCase from the module, with a
 * DevSettingsButtonRepository supplied by a Provider.
 */
public final class StoreProvider
        implements Factory<IsDevSettingsButtonEnabledUseCase>
{
    private final AppModule component;
    private final Provider<IsDevSettingsButtonEnabledUseCaseImpl> provider;

    public StoreProvider(AppModule module, Provider<IsDevSettingsButtonEnabledUseCaseImpl> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static StoreProvider create(AppModule module, Provider<IsDevSettingsButtonEnabledUseCaseImpl> provider) {
        return new StoreProvider(module, provider);
    }

    /**
     * Static form for callers that already have the repository; the module's result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static IsDevSettingsButtonEnabledUseCase provide(AppModule module, IsDevSettingsButtonEnabledUseCaseImpl repository)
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
