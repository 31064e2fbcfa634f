/*
 * Pairs a FetchCartUseCase with the GetCartUseCase type that GetCartUseCaseFactory produces. On
 * every get() the fetch use case is resolved before the get use case.
 */
package app.cart2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GetOrCreateCartUseCase from FetchCartUseCase and GetCartUseCase.
 */
public final class GetOrCreateCartUseCaseFactory implements Factory<GetOrCreateCartUseCase> {
    /**
     * Although it is named emptyCartUseCaseProvider, this provider supplies a FetchCartUseCase,
     * and the matching newInstance parameter is a FetchCartUseCase too.
     */
    private final Provider<FetchCartUseCase> emptyCartUseCaseProvider;
    private final Provider<GetCartUseCase> getCartUseCaseProvider;

    public GetOrCreateCartUseCaseFactory(Provider<FetchCartUseCase> emptyCartUseCaseProvider, Provider<GetCartUseCase> getCartUseCaseProvider) {
        this.emptyCartUseCaseProvider = emptyCartUseCaseProvider;
        this.getCartUseCaseProvider = getCartUseCaseProvider;
    }

    public static GetOrCreateCartUseCaseFactory create(Provider<FetchCartUseCase> emptyCartUseCaseProvider, Provider<GetCartUseCase> getCartUseCaseProvider) {
        return new GetOrCreateCartUseCaseFactory(emptyCartUseCaseProvider, getCartUseCaseProvider);
    }

    @Override
    public GetOrCreateCartUseCase get() {
        // Resolving GetCartUseCase here may in turn resolve its own observe, empty and clear
        // dependencies, depending on how its provider is bound.
        return newInstance(this.emptyCartUseCaseProvider.get(), this.getCartUseCaseProvider.get());
    }

    public static GetOrCreateCartUseCase newInstance(FetchCartUseCase emptyCartUseCase, GetCartUseCase getCartUseCase) {
        return new GetOrCreateCartUseCase(emptyCartUseCase, getCartUseCase);
    }
}
