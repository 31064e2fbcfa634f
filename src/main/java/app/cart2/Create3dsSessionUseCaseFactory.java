package app.cart2;

import app.checkout.CheckoutRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new Create3dsSessionUseCase over the CheckoutRepository each time get() is called.
 */
public final class Create3dsSessionUseCaseFactory implements Factory<Create3dsSessionUseCase> {
    private final Provider<CheckoutRepository> checkoutRepositoryProvider;

    public Create3dsSessionUseCaseFactory(Provider<CheckoutRepository> checkoutRepositoryProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    }

    public static Create3dsSessionUseCaseFactory create(Provider<CheckoutRepository> checkoutRepositoryProvider) {
        return new Create3dsSessionUseCaseFactory(checkoutRepositoryProvider);
    }

    @Override
    public Create3dsSessionUseCase get() {
        return newInstance(this.checkoutRepositoryProvider.get());
    }

    public static Create3dsSessionUseCase newInstance(CheckoutRepository checkoutRepository) {
        return new Create3dsSessionUseCase(checkoutRepository);
    }
}
