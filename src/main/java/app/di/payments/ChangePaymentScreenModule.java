/*
 * Supplies the change-payment screen with a Google Pay PaymentsClient. GooglePayRequestFactory
 * builds each client from the injected ChangePaymentActivity, so every client belongs to the
 * activity that asked for it.
 */
package app.di.payments;

import com.google.android.gms.wallet.PaymentsClient;

import dagger.Module;
import dagger.Provides;
import uk.co.brilevia.costa.costa.features.home.settings.changepayment.ChangePaymentActivity;
import wallet.payment.GooglePayRequestFactory;

/**
 * The payment-card screen's own bindings, in the injector of each ChangePaymentActivity: the Google
 * Pay client, made for that activity by the request factory's createPaymentsClient (no module of
 * the tree provides one).
 */
@Module
public abstract class ChangePaymentScreenModule {

    /**
     * The binding is unscoped, so each request for PaymentsClient calls createPaymentsClient
     * again.
     */
    @Provides
    static PaymentsClient providePaymentsClient(ChangePaymentActivity activity, GooglePayRequestFactory paymentUtil) {
        return paymentUtil.createPaymentsClient(activity);
    }
}
