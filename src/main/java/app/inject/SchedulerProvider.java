package app.inject;

import usecase.IsSocialSignInSupportedUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.devsettings.impl.IsSocialSignInSupportedUseCaseImpl;
import javax.inject.Provider;

/**
 * Factory that builds an IsSocialSignInSupportedUseCase from the module's
 * provideIsSocialSignInSupportedUseCase, with a SocialSignInSupportedRepository supplied by an
 * Provider.
 */
public final class SchedulerProvider
        implements Factory<IsSocialSignInSupportedUseCase>
{
    private final AppModule component;
    private final Provider<IsSocialSignInSupportedUseCaseImpl> provider;

    public SchedulerProvider(AppModule module, Provider<IsSocialSignInSupportedUseCaseImpl> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static SchedulerProvider create(AppModule module, Provider<IsSocialSignInSupportedUseCaseImpl> provider) {
        return new SchedulerProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the repository; the module's result is passed
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static IsSocialSignInSupportedUseCase provide(AppModule module, IsSocialSignInSupportedUseCaseImpl repository)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideIsSocialSignInSupportedUseCase(repository));
    }

    /**
     * Asks the Provider for the repository on every call; neither the repository nor the use case is
     * cached here.
     */
    @Override
    public IsSocialSignInSupportedUseCase get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
