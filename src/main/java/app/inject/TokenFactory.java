/*
 * Each get() asks the held provider for a GetObnoTiaUseCase and returns the ObservableUseCase that
 * AppModule.provideGetStoredOffersFlowUseCase builds from it. The type this factory declares it
 * produces is ObservableUseCase.
 */
package app.inject;

import app.offers.usecase.GetObnoTiaUseCase;
import app.usecase2.ObservableUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Token from AppModule.provideGetStoredOffersFlowUseCase, built from a
 * GetObnoTiaUseCase.
 */
public final class TokenFactory implements Factory<ObservableUseCase> {
    private final AppModule module;

    /**
     * Resolved anew on each call and never held beyond the provider.
     */
    private final Provider<GetObnoTiaUseCase> sourceProvider;

    public TokenFactory(AppModule module, Provider<GetObnoTiaUseCase> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static TokenFactory create(AppModule module,
            Provider<GetObnoTiaUseCase> sourceProvider) {
        return new TokenFactory(module, sourceProvider);
    }

    /**
     * Static form for callers already holding the use case; throws NullPointerException if the
     * module returns null.
     */
    public static ObservableUseCase provideToken(AppModule module, GetObnoTiaUseCase source) {
        return Preconditions.checkNotNullFromProvides(module.provideGetStoredOffersFlowUseCase(source));
    }

    @Override
    public ObservableUseCase get() {
        return provideToken(module, sourceProvider.get());
    }
}
