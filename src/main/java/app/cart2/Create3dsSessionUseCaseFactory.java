package app.cart2;

import app.checkout.CheckoutRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new Create3dsSessionUseCase over the CheckoutRepository each time get() is called.
 */
public final class Create3dsSessionUseCaseFactory implements d_2<Create3dsSessionUseCase> {
    private final a_2<CheckoutRepository> checkoutRepositoryProvider;

    public Create3dsSessionUseCaseFactory(a_2<CheckoutRepository> checkoutRepositoryProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    }

    public static Create3dsSessionUseCaseFactory create(a_2<CheckoutRepository> checkoutRepositoryProvider) {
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
