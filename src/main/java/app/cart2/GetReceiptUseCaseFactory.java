/*
 * Injects api.CartRepository, the same type that CartStoreUpdaterFactory and
 * Create3dsSessionUseCaseFactory use, not the app.cart4 CartRepository of the item-level cart
 * factories. Only the import tells the two apart.
 */
package app.cart2;

import api.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GetReceiptUseCase over the commerce repository (api.CartRepository) each time get() is called.
 */
public final class GetReceiptUseCaseFactory implements Factory<GetReceiptUseCase> {
    private final Provider<CartRepository> checkoutRepositoryProvider;

    public GetReceiptUseCaseFactory(Provider<CartRepository> checkoutRepositoryProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    }

    public static GetReceiptUseCaseFactory create(Provider<CartRepository> checkoutRepositoryProvider) {
        return new GetReceiptUseCaseFactory(checkoutRepositoryProvider);
    }

    /**
     * The repository is resolved at call time and is not held between calls.
     */
    @Override
    public GetReceiptUseCase get() {
        return newInstance(this.checkoutRepositoryProvider.get());
    }

    public static GetReceiptUseCase newInstance(CartRepository checkoutRepository) {
        return new GetReceiptUseCase(checkoutRepository);
    }
}
