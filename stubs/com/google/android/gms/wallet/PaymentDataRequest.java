// Stand-in for com.google.android.gms:play-services-wallet's PaymentDataRequest, which no registry here
// serves. Real names and signatures, only the member the code calls (fromJson); it keeps the request's JSON.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String paymentDataRequestJson) {
        if (paymentDataRequestJson == null) {
            throw new NullPointerException("paymentDataRequestJson cannot be null!");
        }
        return new PaymentDataRequest(paymentDataRequestJson);
    }
}
