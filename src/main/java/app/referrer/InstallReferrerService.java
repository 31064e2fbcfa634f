/*
 * Binder interface with one call, getInstallReferrer, taking and returning a Bundle;
 * Stub.asInterface gives callers an implementation for a service IBinder, either the local object
 * or a new Proxy around the binder.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.a.a;
import com.google.android.a.b;
import com.google.android.a.c;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends b implements InstallReferrerService {
        /**
         * Returns null for a null binder. queryLocalInterface yields an object only when the
         * binder is local and registered one under this descriptor; one implementing
         * InstallReferrerService is used as is, anything else leads to a new Proxy.
         */
        public static InstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (localInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) localInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy extends a implements InstallReferrerService {
            Proxy(IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel parcel = a();
                c.b(parcel, bundle);
                Parcel reply = b(parcel);
                Bundle result = c.a(reply, Bundle.CREATOR);
                // The reply parcel is recycled only after the result Bundle has been taken from
                // it.
                reply.recycle();
                return result;
            }
        }
    }
}
