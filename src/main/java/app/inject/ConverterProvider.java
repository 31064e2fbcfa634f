package app.inject;

import app.onboarding.OnboardingFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds an OnboardingFactory from the module's provideGetOnboardingPagesUseCase,
 * with an OnboardingPagesRepository supplied by a Provider.
 */
public final class ConverterProvider
        implements Factory<OnboardingFactory>
{
    private final AppModule component;
    private final Provider<onboarding4.OnboardingFactory> provider;

    public ConverterProvider(AppModule module, Provider<onboarding4.OnboardingFactory> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ConverterProvider create(AppModule module, Provider<onboarding4.OnboardingFactory> provider) {
        return new ConverterProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the repository; the module's result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static OnboardingFactory provide(AppModule module, onboarding4.OnboardingFactory repository)
    {
        return Preconditions.checkNotNullFromProvides(module.provideGetOnboardingPagesUseCase(repository));
    }

    /**
     * Asks the Provider for the repository on every call; nothing is cached here.
     */
    @Override
    public OnboardingFactory get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
