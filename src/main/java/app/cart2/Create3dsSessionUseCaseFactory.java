/*
 * Gives Create3dsSessionUseCase the api.CartRepository rather than the app.cart4 one, as
 * CartStoreUpdaterFactory and GetReceiptUseCaseFactory in this package also do. The two types
 * share a simple name, so only the import line decides which one is injected.
 */
package app.cart2;

import api.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new Create3dsSessionUseCase over the commerce API's CartRepository each time get() is called.
 */
public final class Create3dsSessionUseCaseFactory implements Factory<Create3dsSessionUseCase> {
    /**
     * The checkout name describes the field only; its type is api.CartRepository.
     */
    private final Provider<CartRepository> checkoutRepositoryProvider;

    public Create3dsSessionUseCaseFactory(Provider<CartRepository> checkoutRepositoryProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    }

    public static Create3dsSessionUseCaseFactory create(Provider<CartRepository> checkoutRepositoryProvider) {
        return new Create3dsSessionUseCaseFactory(checkoutRepositoryProvider);
    }

    @Override
    public Create3dsSessionUseCase get() {
        return newInstance(this.checkoutRepositoryProvider.get());
    }

    public static Create3dsSessionUseCase newInstance(CartRepository checkoutRepository) {
        return new Create3dsSessionUseCase(checkoutRepository);
    }
}
