package app.cart2;

import app.checkout.CheckoutRepository;
import fl.d_2;
import vm.a_2;

/**
 * Builds a new GetReceiptUseCase over the CheckoutRepository each time get() is called.
 */
public final class GetReceiptUseCaseFactory implements d_2<GetReceiptUseCase> {
    private final a_2<CheckoutRepository> checkoutRepositoryProvider;

    public GetReceiptUseCaseFactory(a_2<CheckoutRepository> checkoutRepositoryProvider) {
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    }

    public static GetReceiptUseCaseFactory create(a_2<CheckoutRepository> checkoutRepositoryProvider) {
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
