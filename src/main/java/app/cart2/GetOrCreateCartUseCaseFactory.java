package app.cart2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GetOrCreateCartUseCase from EmptyCartUseCase and GetCartUseCase. Because GetCartUseCase
 * is itself built from EmptyCartUseCase, resolving it may pull that dependency again.
 */
public final class GetOrCreateCartUseCaseFactory implements Factory<GetOrCreateCartUseCase> {
    private final Provider<EmptyCartUseCase> emptyCartUseCaseProvider;
    private final Provider<GetCartUseCase> getCartUseCaseProvider;

    public GetOrCreateCartUseCaseFactory(Provider<EmptyCartUseCase> emptyCartUseCaseProvider, Provider<GetCartUseCase> getCartUseCaseProvider) {
        this.emptyCartUseCaseProvider = emptyCartUseCaseProvider;
        this.getCartUseCaseProvider = getCartUseCaseProvider;
    }

    public static GetOrCreateCartUseCaseFactory create(Provider<EmptyCartUseCase> emptyCartUseCaseProvider, Provider<GetCartUseCase> getCartUseCaseProvider) {
        return new GetOrCreateCartUseCaseFactory(emptyCartUseCaseProvider, getCartUseCaseProvider);
    }

    @Override
    public GetOrCreateCartUseCase get() {
        return newInstance(this.emptyCartUseCaseProvider.get(), this.getCartUseCaseProvider.get());
    }

    public static GetOrCreateCartUseCase newInstance(EmptyCartUseCase emptyCartUseCase, GetCartUseCase getCartUseCase) {
        return new GetOrCreateCartUseCase(emptyCartUseCase, getCartUseCase);
    }
}
