// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
package com.worldpay.access.checkout.client.validation.config;

import android.widget.EditText;
import androidx.lifecycle.LifecycleOwner;
import com.worldpay.access.checkout.client.validation.listener.AccessCheckoutCardValidationListener;

public final class CardValidationConfig implements ValidationConfig {
    private CardValidationConfig() {}

    public static final class Builder {
        public Builder baseUrl(String baseUrl) { return this; }
        public Builder pan(EditText pan) { return this; }
        public Builder expiryDate(EditText expiryDate) { return this; }
        public Builder cvc(EditText cvc) { return this; }
        public Builder validationListener(AccessCheckoutCardValidationListener listener) { return this; }
        public Builder lifecycleOwner(LifecycleOwner lifecycleOwner) { return this; }
        public CardValidationConfig build() { return new CardValidationConfig(); }
    }
}
