// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
package com.worldpay.access.checkout.client.session.model;

public final class CardDetails {
    public final String pan;
    public final String expiryDate;
    public final String cvc;

    private CardDetails(String pan, String expiryDate, String cvc) {
        this.pan = pan;
        this.expiryDate = expiryDate;
        this.cvc = cvc;
    }

    public static final class Builder {
        private String pan;
        private String expiryDate;
        private String cvc;

        public Builder pan(String pan) { this.pan = pan; return this; }
        public Builder expiryDate(String expiryDate) { this.expiryDate = expiryDate; return this; }
        public Builder cvc(String cvc) { this.cvc = cvc; return this; }
        public CardDetails build() { return new CardDetails(pan, expiryDate, cvc); }
    }
}
