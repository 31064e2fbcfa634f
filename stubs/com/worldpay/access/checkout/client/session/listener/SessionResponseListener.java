// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
package com.worldpay.access.checkout.client.session.listener;

import com.worldpay.access.checkout.client.api.exception.AccessCheckoutException;
import com.worldpay.access.checkout.client.session.model.SessionType;
import java.util.Map;

public interface SessionResponseListener {
    void onSuccess(Map<SessionType, String> sessionResponseMap);

    void onError(AccessCheckoutException error);
}
