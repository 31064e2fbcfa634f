/*
 * Client-side proxy bound to the pay service interface descriptor; it adds no calls of its own.
 */
package app.pay;

import android.os.IBinder;

public final class PayServiceProxy extends RemoteProxy {

    PayServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.pay.internal.IPayService");
    }
}
