/*
 * Client-side proxy for the third-party pay service, offering the single call connectThirdParty.
 */
package app.pay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.notify.parcel.IntValue;

public final class ThirdPartyPayServiceProxy extends RemoteProxy {

    ThirdPartyPayServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.pay.internal.IThirdPartyPayService");
    }

    /**
     * Writes the request and then the callbacks binder after the interface token, and sends code
     * 2. Results come back through callbacks, since transact reads only an exception from the
     * reply.
     */
    public final void connectThirdParty(IntValue request, PayServiceCallbacks callbacks) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeInterface(data, callbacks);
        transact(2, data);
    }
}
