/*
 * Defines two Api descriptors, each pairing a name with its client builder and a key that
 * identifies the built client. The keys and builders are initialised before the static block that
 * uses them, so neither Api receives a null argument. createClient returns a PayClient as a
 * StatusSource.
 */
package app.notify.parcel;

import android.content.Context;

import com.google.android.gms.common.api.Api;

import app.pay.PayClient;
import app.pay.PayServiceClient;
import app.pay.ThirdPartyPayServiceClient;

/**
 * Api definitions for the Pay services and a factory for their client.
 */
public class PayApi {

    static final Api.ClientKey<PayServiceClient> firstClientKey = new Api.ClientKey<>();
    static final Api.ClientKey<ThirdPartyPayServiceClient> secondClientKey = new Api.ClientKey<>();

    static final Api.AbstractClientBuilder<PayServiceClient, Api.ApiOptions.NoOptions> firstClientBuilder = new FirstClientBuilder();
    static final Api.AbstractClientBuilder<ThirdPartyPayServiceClient, Api.ApiOptions.NoOptions> secondClientBuilder = new SecondClientBuilder();

    public static final Api<Api.ApiOptions.NoOptions> firstApi;
    public static final Api<Api.ApiOptions.NoOptions> secondApi;

    static {
        // Each Api gets its own key, which keeps the two clients apart.
        firstApi = new Api<>("Pay.API", firstClientBuilder, firstClientKey);
        secondApi = new Api<>(
                "Pay.THIRD_PARTY_API",
                secondClientBuilder,
                secondClientKey);
    }

    public static StatusSource createClient(Context context) {
        return new PayClient(context);
    }
}
