package app.cart2;

import fl.d_2;
import vm.a_2;

/**
 * Builds a GetCartUseCase from the observe, empty and clear cart use cases, each resolved on every
 * get().
 */
public final class GetCartUseCaseFactory implements d_2<GetCartUseCase> {
    private final a_2<ObserveCartUseCase> observeCartUseCaseProvider;
    private final a_2<EmptyCartUseCase> emptyCartUseCaseProvider;
    private final a_2<ClearCartUseCase> clearCartUseCaseProvider;

    public GetCartUseCaseFactory(a_2<ObserveCartUseCase> observeCartUseCaseProvider, a_2<EmptyCartUseCase> emptyCartUseCaseProvider, a_2<ClearCartUseCase> clearCartUseCaseProvider) {
        this.observeCartUseCaseProvider = observeCartUseCaseProvider;
        this.emptyCartUseCaseProvider = emptyCartUseCaseProvider;
        this.clearCartUseCaseProvider = clearCartUseCaseProvider;
    }

    public static GetCartUseCaseFactory create(a_2<ObserveCartUseCase> observeCartUseCaseProvider, a_2<EmptyCartUseCase> emptyCartUseCaseProvider, a_2<ClearCartUseCase> clearCartUseCaseProvider) {
        return new GetCartUseCaseFactory(observeCartUseCaseProvider, emptyCartUseCaseProvider, clearCartUseCaseProvider);
    }

    @Override
    public GetCartUseCase get() {
        return newInstance(this.observeCartUseCaseProvider.get(), this.emptyCartUseCaseProvider.get(), this.clearCartUseCaseProvider.get());
    }

    /**
     * The argument order must follow the GetCartUseCase constructor: observe, then empty, then
     * clear.
     */
    public static GetCartUseCase newInstance(ObserveCartUseCase observeCartUseCase, EmptyCartUseCase emptyCartUseCase, ClearCartUseCase clearCartUseCase) {
        return new GetCartUseCase(observeCartUseCase, emptyCartUseCase, clearCartUseCase);
    }
}
