// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
package com.worldpay.access.checkout.client.validation.config;

import android.widget.EditText;
import androidx.lifecycle.LifecycleOwner;
import com.worldpay.access.checkout.client.validation.listener.AccessCheckoutCardValidationListener;

public final class CardValidationConfig implements ValidationConfig {
    public final EditText pan;
    public final EditText expiryDate;
    public final EditText cvc;
    public final AccessCheckoutCardValidationListener validationListener;

    private CardValidationConfig(Builder builder) {
        this.pan = builder.pan;
        this.expiryDate = builder.expiryDate;
        this.cvc = builder.cvc;
        this.validationListener = builder.validationListener;
    }

    public static final class Builder {
        private EditText pan;
        private EditText expiryDate;
        private EditText cvc;
        private AccessCheckoutCardValidationListener validationListener;

        /**
         * Ignored, as is the lifecycle owner; the real SDK fetches its card brand rules from this
         * base URL, while the rules here are fixed.
         */
        public Builder baseUrl(String baseUrl) { return this; }
        public Builder pan(EditText pan) { this.pan = pan; return this; }
        public Builder expiryDate(EditText expiryDate) { this.expiryDate = expiryDate; return this; }
        public Builder cvc(EditText cvc) { this.cvc = cvc; return this; }
        public Builder validationListener(AccessCheckoutCardValidationListener listener) { this.validationListener = listener; return this; }
        public Builder lifecycleOwner(LifecycleOwner lifecycleOwner) { return this; }
        public CardValidationConfig build() { return new CardValidationConfig(this); }
    }
}
