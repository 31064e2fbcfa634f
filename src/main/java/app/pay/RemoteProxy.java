/*
 * Base client-side binder proxy. Callers get a parcel from newRequestParcel, write their
 * arguments, then pass it to transact, which sends it synchronously and rethrows any exception the
 * remote side reported.
 */
package app.pay;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    private final IBinder binder;

    private final String descriptor;

    protected RemoteProxy(IBinder iBinder, String descriptor) {
        this.binder = iBinder;
        this.descriptor = descriptor;
    }

    protected final void transact(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionCode, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even on failure, so the data parcel must not be used after
            // transact returns.
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The interface token lets the receiving stub's enforceInterface check that the call
        // targets the expected interface.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
