// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
// The stand-in client reaches no service: each session request reports an error to the listener.
package com.worldpay.access.checkout.client.session;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import com.worldpay.access.checkout.client.api.exception.AccessCheckoutException;
import com.worldpay.access.checkout.client.session.listener.SessionResponseListener;

public final class AccessCheckoutClientBuilder {
    private SessionResponseListener listener;

    public AccessCheckoutClientBuilder baseUrl(String baseUrl) { return this; }
    public AccessCheckoutClientBuilder checkoutId(String checkoutId) { return this; }
    public AccessCheckoutClientBuilder context(Context context) { return this; }
    public AccessCheckoutClientBuilder lifecycleOwner(LifecycleOwner lifecycleOwner) { return this; }

    public AccessCheckoutClientBuilder sessionResponseListener(SessionResponseListener listener) {
        this.listener = listener;
        return this;
    }

    public AccessCheckoutClient build() {
        SessionResponseListener target = listener;
        return (cardDetails, sessionTypes) ->
                target.onError(new AccessCheckoutException("Worldpay stand-in: no session service", null));
    }
}
