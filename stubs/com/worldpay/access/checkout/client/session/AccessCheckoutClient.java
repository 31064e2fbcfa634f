// Stand-in for the Worldpay Access Checkout Android SDK (com.worldpay.access:access-checkout-android), which no
// registry serves here: the library's real names, with only the members the app calls.
package com.worldpay.access.checkout.client.session;

import com.worldpay.access.checkout.client.session.model.CardDetails;
import com.worldpay.access.checkout.client.session.model.SessionType;
import java.util.List;

public interface AccessCheckoutClient {
    void generateSessions(CardDetails cardDetails, List<SessionType> sessionTypes);
}
