/*
 * Dagger factory for PaymentTokenFetcher, built on a PaymentService taken from its provider at
 * each get; GetPaymentCardsUseCaseFactory draws on the same service type.
 */
package px;

import dagger.internal.Factory;

import repository.PaymentService;

import javax.inject.Provider;

public final class PaymentTokenFetcherFactory implements Factory<PaymentTokenFetcher> {
    private final Provider<PaymentService> paymentServiceProvider;

    public PaymentTokenFetcherFactory(Provider<PaymentService> paymentServiceProvider) {
        this.paymentServiceProvider = paymentServiceProvider;
    }

    public static PaymentTokenFetcherFactory create(Provider<PaymentService> paymentServiceProvider) {
        return new PaymentTokenFetcherFactory(paymentServiceProvider);
    }

    public static PaymentTokenFetcher newInstance(PaymentService paymentService) {
        return new PaymentTokenFetcher(paymentService);
    }

    @Override
    public PaymentTokenFetcher get() {
        // The service is fetched only here, so creating the factory never calls the service
        // provider.
        return newInstance(paymentServiceProvider.get());
    }
}
