/*
 * Creates the client object for a Play services Api: buildClient takes the context, looper,
 * settings and connection callbacks supplied by the Api framework and hands all of them except the
 * options object to a new SecondClient.
 */
package app.notify.parcel;

import android.content.Context;
import android.os.Looper;

import client.SecondClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class SecondClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options are only type-checked; the client takes none.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) obj;
        // The options object is not passed on; a non-null value that is not NoOptions makes the
        // cast above throw ClassCastException.
        return new SecondClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
