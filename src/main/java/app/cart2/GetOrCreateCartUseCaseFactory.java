package app.cart2;

import fl.d_2;
import vm.a_2;

/**
 * Builds a GetOrCreateCartUseCase from EmptyCartUseCase and GetCartUseCase. Because GetCartUseCase
 * is itself built from EmptyCartUseCase, resolving it may pull that dependency again.
 */
public final class GetOrCreateCartUseCaseFactory implements d_2<GetOrCreateCartUseCase> {
    private final a_2<EmptyCartUseCase> emptyCartUseCaseProvider;
    private final a_2<GetCartUseCase> getCartUseCaseProvider;

    public GetOrCreateCartUseCaseFactory(a_2<EmptyCartUseCase> emptyCartUseCaseProvider, a_2<GetCartUseCase> getCartUseCaseProvider) {
        this.emptyCartUseCaseProvider = emptyCartUseCaseProvider;
        this.getCartUseCaseProvider = getCartUseCaseProvider;
    }

    public static GetOrCreateCartUseCaseFactory create(a_2<EmptyCartUseCase> emptyCartUseCaseProvider, a_2<GetCartUseCase> getCartUseCaseProvider) {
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
