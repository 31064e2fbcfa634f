package app.inject;

import appsettings.IsSocialSignInSupportedUseCase;
import fl.d_2;
import fl.g_2;
import settingsdata.SocialSignInSupportedRepository;
import vm.a_2;

/**
 * Factory that builds an IsSocialSignInSupportedUseCase from the module's
 * provideIsSocialSignInSupportedUseCase, with a SocialSignInSupportedRepository supplied by an
 * a_2.
 */
public final class SchedulerProvider
        implements d_2<IsSocialSignInSupportedUseCase>
{
    private final AppModule component;
    private final a_2<SocialSignInSupportedRepository> provider;

    public SchedulerProvider(AppModule module, a_2<SocialSignInSupportedRepository> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static SchedulerProvider create(AppModule module, a_2<SocialSignInSupportedRepository> provider) {
        return new SchedulerProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the repository; the module's result is passed
     * through g_2.e before it is returned.
     */
    public static IsSocialSignInSupportedUseCase provide(AppModule module, SocialSignInSupportedRepository repository)
    {
        return g_2.e(module
                .provideIsSocialSignInSupportedUseCase(repository));
    }

    /**
     * Asks the a_2 for the repository on every call; neither the repository nor the use case is
     * cached here.
     */
    @Override
    public IsSocialSignInSupportedUseCase get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
