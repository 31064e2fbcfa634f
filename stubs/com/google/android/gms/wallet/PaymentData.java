// Stand-in for com.google.android.gms:play-services-wallet's PaymentData, which no registry here serves.
// Real names and signatures, only the members the code calls (getFromIntent, toJson) and the AutoResolvableResult
// side that puts it into the result Intent; it carries the payment data's JSON.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData implements AutoResolvableResult {
    private static final String EXTRA = "com.google.android.gms.wallet.PaymentData";
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The payment data of a payment made with a gateway token (the stand-in's PaymentsClient). */
    static PaymentData withToken(String token) {
        return new PaymentData("{\"paymentMethodData\":{\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":"
                + org.json.JSONObject.quote(token) + "}}}");
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }

    @Override
    public void putIntoIntent(Intent intent) {
        intent.putExtra(EXTRA, json);
    }
}
