/*
 * Callback base in which every PayServiceCallbacks method throws UnsupportedOperationException, so
 * a subclass answers only the callbacks it overrides. Only onStatusOnly and onIntResult are
 * non-final, and every other method is final, so subclasses can handle just those two, as
 * TaskCallbackAdapter does with onIntResult. Any other transaction the service sends reaches a
 * throwing method through the stub's dispatch.
 */
package app.pay;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.notify.parcel.AccountHolder;
import app.notify.parcel.ArrayRecord;
import app.notify.parcel.BinaryPayload;
import app.notify.parcel.BytesRecord;
import payapi.CallbackRecord;
import app.notify.parcel.FlagsRecord;
import payapi.InfoRecord;
import app.notify.parcel.ItemList;
import app.notify.parcel.ItemList2;
import app.notify.parcel.LongRecord;
import app.notify.parcel.NotificationBundle;
import app.notify.parcel.NotificationPayload;
import app.notify.parcel.ParcelableHolder;
import app.notify.parcel.WrapperList;

public class UnsupportedCallbackStub extends PayServiceCallbacksStub {
    /**
     * Transaction code 2; final, so a subclass cannot handle it.
     */
    @Override
    public final void onStatus(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction code 12; final, so it always throws.
     */
    @Override
    public final void onPayloadResult(Status status, BytesRecord record) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction code 15; the raw byte array is never examined.
     */
    @Override
    public final void onBytesResult(Status status, byte[] bArr) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onObjectResult(Status status, BinaryPayload payload) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction code 18; overridable, and the only Status-only callback a subclass can take
     * over.
     */
    @Override
    public void onStatusOnly(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onDetailResult(Status status, ArrayRecord record) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction code 8; final.
     */
    @Override
    public final void onBooleanResult(Status status, boolean z) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onEntityResult(Status status, FlagsRecord record) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onOptionResult(Status status, ParcelableHolder holder) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onRecordResult(Status status, ItemList2 itemList2) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction code 3; final.
     */
    @Override
    public final void onRequestResult(Status status, WrapperList wrapperList) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onInfoResult(Status status, InfoRecord infoRecord) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onTokenResult(Status status, ItemList itemList) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction code 17; final.
     */
    @Override
    public final void onLongResult(Status status, long j) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onIntentResult(Status status, PendingIntent pendingIntent) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction code 20; overridable, and TaskCallbackAdapter replaces it to complete its task
     * with the returned int.
     */
    @Override
    public void onIntResult(Status status, int i) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSessionResult(Status status, NotificationBundle notificationBundle) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction code 10 carries no Status; final and always throws.
     */
    @Override
    public final void onOperationResult(NotificationPayload notificationPayload) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction code 6 likewise carries no Status.
     */
    @Override
    public final void onCallbackResult(CallbackRecord callbackRecord) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onChannelResult(Status status, LongRecord longRecord) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /**
     * Transaction code 19; final.
     */
    @Override
    public final void onItemResult(Status status, AccountHolder accountHolder) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
