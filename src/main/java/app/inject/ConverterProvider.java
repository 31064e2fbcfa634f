package app.inject;

import app.onboarding.OnboardingFactory;
import fl.d_2;
import fl.g_2;
import onboardingdata.OnboardingPagesRepository;
import vm.a_2;

/**
 * Factory that builds an OnboardingFactory from the module's provideGetOnboardingPagesUseCase,
 * with an OnboardingPagesRepository supplied by an a_2.
 */
public final class ConverterProvider
        implements d_2<OnboardingFactory>
{
    private final AppModule component;
    private final a_2<OnboardingPagesRepository> provider;

    public ConverterProvider(AppModule module, a_2<OnboardingPagesRepository> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ConverterProvider create(AppModule module, a_2<OnboardingPagesRepository> provider) {
        return new ConverterProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the repository; the module's result goes through
     * g_2.e before it is returned.
     */
    public static OnboardingFactory provide(AppModule module, OnboardingPagesRepository repository)
    {
        return g_2.e(module.provideGetOnboardingPagesUseCase(repository));
    }

    /**
     * Asks the a_2 for the repository on every call; nothing is cached here.
     */
    @Override
    public OnboardingFactory get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
