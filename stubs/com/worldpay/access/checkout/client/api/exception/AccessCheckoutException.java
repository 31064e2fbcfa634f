// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
package com.worldpay.access.checkout.client.api.exception;

public class AccessCheckoutException extends RuntimeException {
    public AccessCheckoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
