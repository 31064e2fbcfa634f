package app.inject;

import app.referral.AcceptTermsAndCheckPromoterCode;
import fl.d_2;
import fl.g_2;
import terms.AcceptTermsUseCase;
import vm.a_2;

/**
 * Factory that builds an AcceptTermsUseCase from the module's
 * provideAcceptTermsAndCheckPromoterCodeUseCase, with an AcceptTermsAndCheckPromoterCode supplied
 * by an a_2.
 */
public final class ResolverProvider
        implements d_2<AcceptTermsUseCase>
{
    private final AppModule component;
    private final a_2<AcceptTermsAndCheckPromoterCode> provider;

    public ResolverProvider(AppModule module, a_2<AcceptTermsAndCheckPromoterCode> provider)
    {
        this.component = module;
        this.provider = provider;
    }

    public static ResolverProvider create(AppModule module, a_2<AcceptTermsAndCheckPromoterCode> provider) {
        return new ResolverProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the input; the module's result is passed through
     * g_2.e before it is returned.
     */
    public static AcceptTermsUseCase provide(AppModule module, AcceptTermsAndCheckPromoterCode acceptTerms)
    {
        return g_2.e(module
                .provideAcceptTermsAndCheckPromoterCodeUseCase(acceptTerms));
    }

    /**
     * Asks the a_2 for its input on every call; neither the input nor the use case is cached here.
     */
    @Override
    public AcceptTermsUseCase get()
    {
        return provide(this.component, this.provider
                .get());
    }
}
