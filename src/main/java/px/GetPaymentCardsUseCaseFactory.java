/*
 * Dagger factory for GetPaymentCardsUseCase, built from a PaymentService and the
 * IsGPayReadyUseCase and IsGPayDefaultUseCase objects; all three come from providers resolved on
 * each get.
 */
package px;

import dagger.internal.Factory;

import repository.PaymentService;

import javax.inject.Provider;

public final class GetPaymentCardsUseCaseFactory implements Factory<GetPaymentCardsUseCase> {
    private final Provider<PaymentService> paymentServiceProvider;
    /**
     * Supplies the readiness use case, whose own inputs are a PaymentsClient and a
     * GooglePayRequestFactory, as IsGPayReadyUseCaseFactory shows.
     */
    private final Provider<IsGPayReadyUseCase> isGPayReadyUseCaseProvider;
    /**
     * Supplies the default-choice use case, which IsGPayDefaultUseCaseFactory builds from a
     * PrefsStorage.
     */
    private final Provider<IsGPayDefaultUseCase> isGPayDefaultUseCaseProvider;

    public GetPaymentCardsUseCaseFactory(Provider<PaymentService> paymentServiceProvider, Provider<IsGPayReadyUseCase> isGPayReadyUseCaseProvider, Provider<IsGPayDefaultUseCase> isGPayDefaultUseCaseProvider) {
        this.paymentServiceProvider = paymentServiceProvider;
        this.isGPayReadyUseCaseProvider = isGPayReadyUseCaseProvider;
        this.isGPayDefaultUseCaseProvider = isGPayDefaultUseCaseProvider;
    }

    public static GetPaymentCardsUseCaseFactory create(Provider<PaymentService> paymentServiceProvider, Provider<IsGPayReadyUseCase> isGPayReadyUseCaseProvider, Provider<IsGPayDefaultUseCase> isGPayDefaultUseCaseProvider) {
        return new GetPaymentCardsUseCaseFactory(paymentServiceProvider, isGPayReadyUseCaseProvider, isGPayDefaultUseCaseProvider);
    }

    public static GetPaymentCardsUseCase newInstance(PaymentService paymentService, IsGPayReadyUseCase isGPayReadyUseCase, IsGPayDefaultUseCase isGPayDefaultUseCase) {
        return new GetPaymentCardsUseCase(paymentService, isGPayReadyUseCase, isGPayDefaultUseCase);
    }

    @Override
    public GetPaymentCardsUseCase get() {
        // Providers resolve in argument order, the payment service first; a fresh use case is
        // returned every time.
        return newInstance(paymentServiceProvider.get(), isGPayReadyUseCaseProvider.get(), isGPayDefaultUseCaseProvider.get());
    }
}
