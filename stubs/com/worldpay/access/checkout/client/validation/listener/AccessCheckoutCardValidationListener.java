// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
package com.worldpay.access.checkout.client.validation.listener;

import com.worldpay.access.checkout.client.validation.model.CardBrand;

public interface AccessCheckoutCardValidationListener {
    void onBrandChange(CardBrand cardBrand);

    void onCvcValidated(boolean isValid);

    void onExpiryDateValidated(boolean isValid);

    void onPanValidated(boolean isValid);

    void onValidationSuccess();
}
