package app.cart2;

import fl.d_2;
import vm.a_2;

/**
 * Builds an AddCartItemUseCase from the add-to-existing and clear-cart use cases, both resolved on
 * every get().
 */
public final class AddCartItemUseCaseFactory implements d_2<AddCartItemUseCase> {
    private final a_2<AddToExistingCartUseCase> addToExistingCartUseCaseProvider;
    private final a_2<ClearCartUseCase> clearCartUseCaseProvider;

    public AddCartItemUseCaseFactory(a_2<AddToExistingCartUseCase> addToExistingCartUseCaseProvider, a_2<ClearCartUseCase> clearCartUseCaseProvider) {
        this.addToExistingCartUseCaseProvider = addToExistingCartUseCaseProvider;
        this.clearCartUseCaseProvider = clearCartUseCaseProvider;
    }

    public static AddCartItemUseCaseFactory create(a_2<AddToExistingCartUseCase> addToExistingCartUseCaseProvider, a_2<ClearCartUseCase> clearCartUseCaseProvider) {
        return new AddCartItemUseCaseFactory(addToExistingCartUseCaseProvider, clearCartUseCaseProvider);
    }

    @Override
    public AddCartItemUseCase get() {
        return newInstance(this.addToExistingCartUseCaseProvider.get(), this.clearCartUseCaseProvider.get());
    }

    /**
     * The two arguments have distinct types, so a swap here would fail to compile rather than
     * miswire.
     */
    public static AddCartItemUseCase newInstance(AddToExistingCartUseCase addToExistingCartUseCase, ClearCartUseCase clearCartUseCase) {
        return new AddCartItemUseCase(addToExistingCartUseCase, clearCartUseCase);
    }
}
