/*
 * Dagger factory for IsGPayReadyUseCase, pairing a Google Play services wallet PaymentsClient with
 * a GooglePayRequestFactory; both come from providers resolved each time get runs.
 */
package px;

import dagger.internal.Factory;

import wallet.payment.GooglePayRequestFactory;

import javax.inject.Provider;

import com.google.android.gms.wallet.PaymentsClient;

public final class IsGPayReadyUseCaseFactory implements Factory<IsGPayReadyUseCase> {
    private final Provider<PaymentsClient> paymentsClientProvider;
    /**
     * Yields the GooglePayRequestFactory given to the use case as its second constructor argument.
     */
    private final Provider<GooglePayRequestFactory> gPayPaymentUtilProvider;

    public IsGPayReadyUseCaseFactory(Provider<PaymentsClient> paymentsClientProvider, Provider<GooglePayRequestFactory> gPayPaymentUtilProvider) {
        this.paymentsClientProvider = paymentsClientProvider;
        this.gPayPaymentUtilProvider = gPayPaymentUtilProvider;
    }

    public static IsGPayReadyUseCaseFactory create(Provider<PaymentsClient> paymentsClientProvider, Provider<GooglePayRequestFactory> gPayPaymentUtilProvider) {
        return new IsGPayReadyUseCaseFactory(paymentsClientProvider, gPayPaymentUtilProvider);
    }

    public static IsGPayReadyUseCase newInstance(PaymentsClient paymentsClient, GooglePayRequestFactory gPayPaymentUtil) {
        return new IsGPayReadyUseCase(paymentsClient, gPayPaymentUtil);
    }

    @Override
    public IsGPayReadyUseCase get() {
        // paymentsClientProvider is called before gPayPaymentUtilProvider because arguments are
        // evaluated left to right; a new use case results each time.
        return newInstance(paymentsClientProvider.get(), gPayPaymentUtilProvider.get());
    }
}
