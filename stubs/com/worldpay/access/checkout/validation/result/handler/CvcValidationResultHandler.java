// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls (card/validation/CvcValidator).
package com.worldpay.access.checkout.validation.result.handler;

public class CvcValidationResultHandler {
    private boolean valid;

    /**
     * Only stores the flag for isValid, unlike the SDK's handler, which passes each result on to
     * its CVC validation listener.
     */
    public void handleResult(boolean isValid) {
        valid = isValid;
    }

    public boolean isValid() { return valid; }
}
