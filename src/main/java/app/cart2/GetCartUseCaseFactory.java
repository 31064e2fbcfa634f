/*
 * Builds a GetCartUseCase from three cart use cases: observe, empty and clear. The three providers
 * stay unresolved and are asked, in that order, each time get() runs, and the results go to the
 * constructor by position through newInstance. GetOrCreateCartUseCaseFactory takes GetCartUseCase
 * as its second input.
 */
package app.cart2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCartUseCaseFactory implements Factory<GetCartUseCase> {
    private final Provider<ObserveCartUseCase> observeCartUseCaseProvider;
    private final Provider<EmptyCartUseCase> emptyCartUseCaseProvider;
    private final Provider<ClearCartUseCase> clearCartUseCaseProvider;

    public GetCartUseCaseFactory(Provider<ObserveCartUseCase> observeCartUseCaseProvider, Provider<EmptyCartUseCase> emptyCartUseCaseProvider, Provider<ClearCartUseCase> clearCartUseCaseProvider) {
        this.observeCartUseCaseProvider = observeCartUseCaseProvider;
        this.emptyCartUseCaseProvider = emptyCartUseCaseProvider;
        this.clearCartUseCaseProvider = clearCartUseCaseProvider;
    }

    public static GetCartUseCaseFactory create(Provider<ObserveCartUseCase> observeCartUseCaseProvider, Provider<EmptyCartUseCase> emptyCartUseCaseProvider, Provider<ClearCartUseCase> clearCartUseCaseProvider) {
        return new GetCartUseCaseFactory(observeCartUseCaseProvider, emptyCartUseCaseProvider, clearCartUseCaseProvider);
    }

    @Override
    public GetCartUseCase get() {
        // If any provider throws, the providers after it are not called and no GetCartUseCase is
        // built.
        return newInstance(this.observeCartUseCaseProvider.get(), this.emptyCartUseCaseProvider.get(), this.clearCartUseCaseProvider.get());
    }

    /**
     * The argument order matches the constructor: observe, then empty, then clear.
     */
    public static GetCartUseCase newInstance(ObserveCartUseCase observeCartUseCase, EmptyCartUseCase emptyCartUseCase, ClearCartUseCase clearCartUseCase) {
        return new GetCartUseCase(observeCartUseCase, emptyCartUseCase, clearCartUseCase);
    }
}
