/*
 * Client-side base for a binder interface: createParcel starts each request with the interface
 * token, and invokeRemote sends it with flags 0 (a synchronous call), rethrows an exception
 * recorded in the reply, and returns the reply for the caller to recycle. The request is recycled
 * in every case.
 */
package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    protected final Parcel createParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel invokeRemote(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // No reply is returned on this path, so it is recycled here.
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
