/*
 * Client-side base for a binder interface. newRequestParcel starts a request with the interface
 * token, and transact or transactOneWay sends the request and then recycles it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.binder = remote;
        this.descriptor = descriptor;
    }

    /**
     * Consumes data: both parcels are recycled even when the call fails, so callers must not touch
     * data afterwards. readException rethrows any exception the remote side wrote into the reply.
     */
    protected final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Sends the given transaction code with flag 1 (FLAG_ONEWAY) and no reply
     * parcel.
     */
    protected final void transactOneWay(int code, Parcel data) throws RemoteException {
        try {
            this.binder.transact(code, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The token written here is the one RemoteStub.onTransact checks with enforceInterface for
        // user-range codes.
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
