// Stand-in for com.google.android.gms:play-services-wallet's PaymentsClient, which no registry here serves
// (play-services-wallet 19.4.0 and 18.1.3 tried). Real names and signatures, only the members that the code
// calls. Plain stand-in for a payment service: there is no Google Pay here, so each call fails with the
// ApiException the real client gives when its service cannot be reached (API_NOT_CONNECTED), unless a
// test's own call to setAvailable makes it available: then paying answers with that call's token.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static String token;

    PaymentsClient() {
    }

    /** Only a test's own call: Google Pay is available, and paying answers with this gateway token (null: unavailable). */
    public static void setAvailable(String token) {
        PaymentsClient.token = token;
    }

    /**
     * Both calls here ignore their request and answer only from the static token, unlike the real
     * client, which sends the request to Google Play services.
     */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return token != null ? Tasks.forResult(true) : Tasks.forException(unavailable());
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return token != null ? Tasks.forResult(PaymentData.withToken(token)) : Tasks.forException(unavailable());
    }

    static ApiException unavailable() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available in this build"));
    }
}
