package app.inject;

import app.referral.AcceptTermsAndCheckPromoterCode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import usecases.AcceptTermsAndCheckPromoterCodeUseCase;
import javax.inject.Provider;

/**
 * Factory that builds an AcceptTermsUseCase from the module's
 * provideAcceptTermsAndCheckPromoterCodeUseCase, with an AcceptTermsAndCheckPromoterCode supplied
 * by a Provider.
 */
public final class ResolverProvider
        implements Factory<AcceptTermsAndCheckPromoterCodeUseCase>
{
    private final AppModule component;
    private final Provider<AcceptTermsAndCheckPromoterCode> provider;

    public ResolverProvider(AppModule module, Provider<AcceptTermsAndCheckPromoterCode> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ResolverProvider create(AppModule module, Provider<AcceptTermsAndCheckPromoterCode> provider) {
        return new ResolverProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the input; the module's result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AcceptTermsAndCheckPromoterCodeUseCase provide(AppModule module, AcceptTermsAndCheckPromoterCode acceptTerms)
    {
        return Preconditions.checkNotNullFromProvides(module
                .provideAcceptTermsAndCheckPromoterCodeUseCase(acceptTerms));
    }

    /**
     * Asks the Provider for its input on every call; neither the input nor the use case is cached here.
     */
    @Override
    public AcceptTermsAndCheckPromoterCodeUseCase get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
