// Stand-in for com.google.android.gms:play-services-wallet's IsReadyToPayRequest, which no registry here
// serves. Real names and signatures, only the member the code calls (fromJson); it keeps the request's JSON.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String isReadyToPayRequestJson) {
        if (isReadyToPayRequestJson == null) {
            throw new NullPointerException("isReadyToPayRequestJson cannot be null!");
        }
        return new IsReadyToPayRequest(isReadyToPayRequestJson);
    }
}
