/*
 * Base Binder for the callbacks interface. It returns itself as its binder, screens each incoming
 * transaction and hands it to dispatchTransaction, which subclasses override.
 */
package app.pay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(String descriptor) {
        this.attachInterface(this, "com.google.android.gms.pay.internal.IPayServiceCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel data, Parcel reply, int transactionFlags) throws RemoteException {
        // Codes above 16777215 are first offered to Binder's own handling and skip the token
        // check; smaller codes must carry the registered interface token, or enforceInterface
        // rejects them.
        if (transactionCode > 16777215) {
            if (super.onTransact(transactionCode, data, reply, transactionFlags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Large codes that Binder does not handle still fall through to dispatchTransaction.
        return dispatchTransaction(transactionCode, data, reply, transactionFlags);
    }

    protected boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int transactionFlags) throws RemoteException {
        throw null;
    }
}
