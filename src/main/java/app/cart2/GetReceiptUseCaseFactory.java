package app.cart2;

import app.checkout.CheckoutRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GetReceiptUseCase over the CheckoutRepository each time get() is called.
 */
public final class GetReceiptUseCaseFactory implements Factory<GetReceiptUseCase> {
    private final Provider<CheckoutRepository> checkoutRepositoryProvider;

    public GetReceiptUseCaseFactory(Provider<CheckoutRepository> checkoutRepositoryProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    }

    public static GetReceiptUseCaseFactory create(Provider<CheckoutRepository> checkoutRepositoryProvider) {
        return new GetReceiptUseCaseFactory(checkoutRepositoryProvider);
    }

    @Override
    public GetReceiptUseCase get() {
        return newInstance(this.checkoutRepositoryProvider.get());
    }

    public static GetReceiptUseCase newInstance(CheckoutRepository checkoutRepository) {
        return new GetReceiptUseCase(checkoutRepository);
    }
}
