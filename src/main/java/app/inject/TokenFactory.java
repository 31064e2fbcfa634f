package app.inject;

import app.offers.usecase.GetObnoTiaUseCase;
import app.token.Token;
import fl.d_2;
import fl.g_2;
import vm.a_2;

/**
 * Supplies Token from AppModule.provideGetStoredOffersFlowUseCase, built from a
 * GetObnoTiaUseCase.
 */
public final class TokenFactory implements d_2<Token> {
    private final AppModule module;

    private final a_2<GetObnoTiaUseCase> sourceProvider;

    public TokenFactory(AppModule module, a_2<GetObnoTiaUseCase> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static TokenFactory create(AppModule module,
            a_2<GetObnoTiaUseCase> sourceProvider) {
        return new TokenFactory(module, sourceProvider);
    }

    /**
     * Static form for callers that already hold the use case.
     */
    public static Token provideToken(AppModule module, GetObnoTiaUseCase source) {
        return g_2.e(module.provideGetStoredOffersFlowUseCase(source));
    }

    @Override
    public Token get() {
        return provideToken(module, sourceProvider.get());
    }
}
