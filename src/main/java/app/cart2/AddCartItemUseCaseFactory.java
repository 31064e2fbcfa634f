/*
 * Builds an AddCartItemUseCase by pulling an AddToExistingCartUseCase and a ClearCartUseCase from
 * their providers and passing both to the constructor. The providers are stored at construction
 * and resolved only inside get().
 */
package app.cart2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddCartItemUseCaseFactory implements Factory<AddCartItemUseCase> {
    private final Provider<AddToExistingCartUseCase> addToExistingCartUseCaseProvider;
    private final Provider<ClearCartUseCase> clearCartUseCaseProvider;

    public AddCartItemUseCaseFactory(Provider<AddToExistingCartUseCase> addToExistingCartUseCaseProvider, Provider<ClearCartUseCase> clearCartUseCaseProvider) {
        this.addToExistingCartUseCaseProvider = addToExistingCartUseCaseProvider;
        this.clearCartUseCaseProvider = clearCartUseCaseProvider;
    }

    public static AddCartItemUseCaseFactory create(Provider<AddToExistingCartUseCase> addToExistingCartUseCaseProvider, Provider<ClearCartUseCase> clearCartUseCaseProvider) {
        return new AddCartItemUseCaseFactory(addToExistingCartUseCaseProvider, clearCartUseCaseProvider);
    }

    /**
     * Java evaluates arguments left to right, so the add-to-existing provider is asked before the
     * clear-cart one. If the first throws, the second is never asked and nothing is built.
     */
    @Override
    public AddCartItemUseCase get() {
        return newInstance(this.addToExistingCartUseCaseProvider.get(), this.clearCartUseCaseProvider.get());
    }

    public static AddCartItemUseCase newInstance(AddToExistingCartUseCase addToExistingCartUseCase, ClearCartUseCase clearCartUseCase) {
        return new AddCartItemUseCase(addToExistingCartUseCase, clearCartUseCase);
    }
}
