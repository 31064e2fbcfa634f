// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
// The stand-in runs no live validation: the fields are left as they are.
package com.worldpay.access.checkout.client.validation;

import com.worldpay.access.checkout.client.validation.config.ValidationConfig;

public final class AccessCheckoutValidationInitialiser {
    private AccessCheckoutValidationInitialiser() {}

    public static void initialise(ValidationConfig validationConfig) {}
}
