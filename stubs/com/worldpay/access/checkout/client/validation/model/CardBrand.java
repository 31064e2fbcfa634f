// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
package com.worldpay.access.checkout.client.validation.model;

public final class CardBrand {
    private final String name;

    public CardBrand(String name) { this.name = name; }

    public String getName() { return name; }
}
